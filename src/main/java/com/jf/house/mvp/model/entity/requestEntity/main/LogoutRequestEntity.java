/*
 * Carries only a token and a long user id.
 */
package com.jf.house.mvp.model.entity.requestEntity.main;

public class LogoutRequestEntity {

    public String token;
    public long uid;
}
