/*
 * Holds one question with its SubjectEntity entries. subjects starts as an empty list and mydaan
 * as an empty string, so neither is null before being set, while the other strings are.
 * SubjectDetailsFContract's setInfo and updataAnalysisAndNote take this type.
 */
package com.pellavia.mfexam.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QuestionEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    public int fuxi;
    public String id;
    public String title;
    public String lables;
    public int type;
    public String jiexi;
    public int sc;
    public String bj;
    public int num;
    public int total;
    public String qid;
    public String score;
    public int orderid;
    public String catid;
    public String curdaan;
    public String daan;
    public int numbertotal;
    public int error_num;
    public String mydaan = "";
    public List<SubjectEntity> subjects = new ArrayList<>();
    public String jixie;
}
