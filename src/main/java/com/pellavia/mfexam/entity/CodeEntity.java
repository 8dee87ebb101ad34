/*
 * Wraps a single code string, null until set.
 */
package com.pellavia.mfexam.entity;

import java.io.Serializable;

public class CodeEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    public String code;
}
