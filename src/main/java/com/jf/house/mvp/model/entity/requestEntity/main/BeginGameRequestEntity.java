/*
 * Carries a token, a user id, and a game's id and name.
 */
package com.jf.house.mvp.model.entity.requestEntity.main;

public class BeginGameRequestEntity {

    public String token;
    public long uid;
    public String game_id;
    public String game_name;

}
