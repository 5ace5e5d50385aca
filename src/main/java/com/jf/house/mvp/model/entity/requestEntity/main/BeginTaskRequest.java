/*
 * Carries an ad id string together with the user id and token.
 */
package com.jf.house.mvp.model.entity.requestEntity.main;

public class BeginTaskRequest {

    public String adid;
    public long uid;
    public String token;

}
