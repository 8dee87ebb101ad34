/*
 * Holds one coupon; every field is a String with no default, so money and the three time values
 * are text here and null until set.
 */
package com.pellavia.mfexam.entity;

import java.io.Serializable;

public class CouponEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    public String id;
    public String couponId;
    public String type;
    public String name;
    public String money;
    public String use_start_time;
    public String use_end_time;
    public String usetime;
}
