/*
 * Describes one sign-in day: its index, state and open flag as ints, plus display texts.
 */
package com.jf.house.mvp.model.entity.main;

public class SignInInfoEntity {
    public int day_index;
    public int state;
    public int is_open;
    public String money_txt;
    public String day_txt;
    public String tips_txt;
}
