/*
 * Pairs a url string with an int version.
 */
package com.pellavia.mfexam.entity;

import java.io.Serializable;

public class DBZipEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    public String url;
    public int version;
}
