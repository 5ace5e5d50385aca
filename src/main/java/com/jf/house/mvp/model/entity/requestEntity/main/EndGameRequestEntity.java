/*
 * Has the same fields as BeginGameRequestEntity plus a long play_time.
 */
package com.jf.house.mvp.model.entity.requestEntity.main;

public class EndGameRequestEntity {

    public String token;
    public long play_time;
    public long uid;
    public String game_id;
    public String game_name;

}
