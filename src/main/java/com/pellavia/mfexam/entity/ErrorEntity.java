/*
 * Holds seven String identifiers, qid through is_test, with no defaults, so each stays null until
 * set.
 */
package com.pellavia.mfexam.entity;

import java.io.Serializable;

public class ErrorEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    public String qid;
    public String bookid;
    public String buid;
    public String catid;
    public String orderid;
    public String subjectid;
    public String is_test;
}
