/*
 * Holds five String fields, so version is text here, unlike the int version in DBZipEntity.
 */
package com.pellavia.mfexam.entity;

import java.io.Serializable;

public class UpdataEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    public String id;
    public String url;
    public String type;
    public String usetype;
    public String version;
}
