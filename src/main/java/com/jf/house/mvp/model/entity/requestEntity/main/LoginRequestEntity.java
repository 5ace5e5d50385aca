/*
 * Gathers login inputs: phone, captcha, wx_code, an existing token and uid, version, channel and
 * sys_version strings, two int codes and invitation_uid.
 */
package com.jf.house.mvp.model.entity.requestEntity.main;

public class LoginRequestEntity {

    public String phone;
    public String captcha;
    public String wx_code;
    public String token;
    public long uid;
    public String version;
    public String channel;
    public String sys_version;
    public int origin;
    public int reg_type;
    public long invitation_uid;

}
