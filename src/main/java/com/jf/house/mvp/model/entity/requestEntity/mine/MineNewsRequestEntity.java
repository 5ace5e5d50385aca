/*
 * Extends MineRequestEntity with an int read_time and a news_url string.
 */
package com.jf.house.mvp.model.entity.requestEntity.mine;

public class MineNewsRequestEntity extends MineRequestEntity {

    public int read_time;
    public String news_url;

}
