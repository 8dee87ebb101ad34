/*
 * Wraps a single status string, null until set.
 */
package com.pellavia.mfexam.entity;

import java.io.Serializable;

public class FreeTrialEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    public String status;
}
