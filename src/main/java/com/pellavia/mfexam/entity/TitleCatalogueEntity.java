/*
 * Holds one item of MuluEntity.data; id and curdaan are strings, and the other four fields are
 * ints that default to 0.
 */
package com.pellavia.mfexam.entity;

import java.io.Serializable;

public class TitleCatalogueEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    public String id;
    public String curdaan;
    public int type;
    public int orderid;
    public int numbertotal;
    public int statustype;
}
