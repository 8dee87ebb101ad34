/*
 * Holds a user profile as thirteen String fields with no defaults, so rating_points, bonus_point
 * and userMoney are text here; RankEntity embeds it.
 */
package com.pellavia.mfexam.entity;

import java.io.Serializable;

public class UserEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    public String rating_points;
    public String password;
    public String email;
    public String addTime;
    public String uid;
    public String mobile;
    public String sex;
    public String userstate;
    public String QQ;
    public String bonus_point;
    public String nickName;
    public String imgname;
    public String userMoney;
}
