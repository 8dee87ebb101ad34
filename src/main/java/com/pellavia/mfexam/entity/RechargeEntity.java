/*
 * Holds one recharge record; all seven fields are Strings, including money and status, with no
 * defaults.
 */
package com.pellavia.mfexam.entity;

import java.io.Serializable;

public class RechargeEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    public String order_sn;
    public String uid;
    public String status;
    public String id;
    public String goodsName;
    public String inputtime;
    public String money;
}
