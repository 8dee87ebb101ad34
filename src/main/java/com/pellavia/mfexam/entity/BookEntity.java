/*
 * Holds one book record as a Serializable bean with a fixed serialVersionUID. Every field but buy
 * is a String, so num and price must be parsed before any arithmetic.
 */
package com.pellavia.mfexam.entity;

import java.io.Serializable;

public class BookEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    public String id;
    public String num;
    public String bookid;
    public String catname;
    public String pid;
    public String fail;
    public String suc;
    public String ext;
    public String price;
    public int buy;
}
