/*
 * Carries two strings, TurnOff and url, null until set.
 */
package com.pellavia.mfexam.entity;

import java.io.Serializable;

public class TurnOffEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    public String TurnOff;
    public String url;
}
