/*
 * One withdrawal record: user nickname, avatar, amount and time string.
 */
package com.jf.house.mvp.model.entity.main;

public class WithDrawEntity {
    public String nick_name;
    public String avatar;
    public double amount;
    public String time;
}
