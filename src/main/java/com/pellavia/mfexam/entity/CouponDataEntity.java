/*
 * Groups coupons into three CouponEntity lists; none is initialized, so each is null until
 * assigned.
 */
package com.pellavia.mfexam.entity;

import java.io.Serializable;
import java.util.List;

public class CouponDataEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    public List<CouponEntity> yiyong;
    public List<CouponEntity> keyong;
    public List<CouponEntity> guoqi;
}
