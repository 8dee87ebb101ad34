/*
 * Holds one record of nine String fields, ids plus an inputtime, with no defaults, so unset fields
 * stay null.
 */
package com.pellavia.mfexam.entity;

import java.io.Serializable;

public class KeepingRecordsEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    public String id;
    public String inputtime;
    public String num;
    public String uid;
    public String buid;
    public String bookid;
    public String catid;
    public String subjectid;
    public String qid;
}
