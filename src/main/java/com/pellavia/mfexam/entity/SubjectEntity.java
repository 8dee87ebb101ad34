/*
 * Holds one entry of QuestionEntity.subjects: content and number as strings, selected as an int
 * starting at 0.
 */
package com.pellavia.mfexam.entity;

import java.io.Serializable;

public class SubjectEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    public String content;
    public String number;
    public int selected = 0;
}
