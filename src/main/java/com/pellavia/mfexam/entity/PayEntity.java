/*
 * Carries two strings, orderInfo and ch, null until set.
 */
package com.pellavia.mfexam.entity;

import java.io.Serializable;

public class PayEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    public String orderInfo;
    public String ch;
}
