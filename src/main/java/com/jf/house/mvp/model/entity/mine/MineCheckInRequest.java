/*
 * Carries a long user id, a token and an int day for one request.
 */
package com.jf.house.mvp.model.entity.mine;

public class MineCheckInRequest {

    public long uid;
    public String token;
    public int day;

}
