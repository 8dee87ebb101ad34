/*
 * Holds one note; addtime is a long, every other field is a String, and nothing has a default.
 */
package com.pellavia.mfexam.entity;

import java.io.Serializable;

public class NoteEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    public String id;
    public long addtime;
    public String qid;
    public String content;
    public String title;
    public String catname;
}
