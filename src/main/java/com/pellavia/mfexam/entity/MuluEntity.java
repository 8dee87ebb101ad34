/*
 * Holds a TitleCatalogueEntity list plus three int counters starting at 0; data stays null until
 * assigned.
 */
package com.pellavia.mfexam.entity;

import java.io.Serializable;
import java.util.List;

public class MuluEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    public List<TitleCatalogueEntity> data;
    public int zque = 0;
    public int cuowu = 0;
    public int weizuo = 0;
}
