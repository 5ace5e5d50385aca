/*
 * Carries token, uid, a phone number and a captcha; it does not extend MineRequestEntity.
 */
package com.jf.house.mvp.model.entity.requestEntity.mine;

public class MinePhoneRequestEntity {

    public String token;
    public long uid;
    public String phone;
    public String captcha;
}
