/*
 * Holds one ranking row with an embedded UserEntity, which is Serializable too, so the whole row
 * serializes together.
 */
package com.pellavia.mfexam.entity;

import java.io.Serializable;

public class RankEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    public UserEntity userArr;
    public String count;
    public String imgname;
    public String uid;
    public String score;
    public String nickName;
}
