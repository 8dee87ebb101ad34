/*
 * Holds one collection record of strings plus an int orderid; is_test defaults to "0" rather than
 * null, while the other strings start null.
 */
package com.pellavia.mfexam.entity;

import java.io.Serializable;

public class CollectionEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    public String id;
    public String bookid;
    public int orderid;
    public String buid;
    public String qid;
    public String is_test= "0";
    public String catname;
    public String title;
    public String catid;
}
