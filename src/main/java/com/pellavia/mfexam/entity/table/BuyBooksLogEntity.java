/*
 * Serializable record for one book purchase log row; the nested COLUMN constants give the column
 * name for each field.
 */
package com.pellavia.mfexam.entity.table;

import java.io.Serializable;

public class BuyBooksLogEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    public int bookid;
    public int subjectid;
    public String price;
    public String uid;
    public int status;
    public String addtime;

    /**
     * Each constant's value matches the name of the field it stands for.
     */
    public static class COLUMN {
        public static final String BOOKID = "bookid";
        public static final String SUBJECTID = "subjectid";
        public static final String PRICE = "price";
        public static final String UID = "uid";
        public static final String STATUS = "status";
        public static final String ADDTIME = "addtime";
    }
}
