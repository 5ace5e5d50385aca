/*
 * Carries uid, token, a wx_code, an int type and a double money amount.
 */
package com.jf.house.mvp.model.entity.requestEntity.mine;

public class MineWxRequestEntity {

    public long uid;
    public String token;
    public String wx_code;
    public int type;
    public double money;

}
