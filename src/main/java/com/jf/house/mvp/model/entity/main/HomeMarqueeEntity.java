/*
 * Holds one scrolling notice: a user's avatar, nickname, city, province and text.
 */
package com.jf.house.mvp.model.entity.main;

public class HomeMarqueeEntity {
    public String avatar;
    public String nick_name;
    public String city;
    public String province;
    public String describe;

}
