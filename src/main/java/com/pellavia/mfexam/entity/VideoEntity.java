/*
 * Holds one video; price defaults to "0" and isbuy to false, freetime is an int, and the other
 * strings stay null until set.
 */
package com.pellavia.mfexam.entity;

import java.io.Serializable;

public class VideoEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    public String id;
    public String zjid;
    public int freetime;
    public String price = "0";
    public String url;
    public String mark;
    public String addtime;
    public boolean isbuy = false;
}
