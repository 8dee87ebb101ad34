/*
 * Holds one goods record as a Serializable bean. All twelve fields are Strings, including num,
 * price and buyingPrice, so amounts must be parsed before use.
 */
package com.pellavia.mfexam.entity;

import java.io.Serializable;

public class CommodityEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    public String id;
    public String inputtime;
    public String num;
    public String uid;
    public String buyingPrice;
    public String goodsId;
    public String goodsImg;
    public String goodsName;
    public String price;
    public String type;
    public String summary;
    public String content;
}
