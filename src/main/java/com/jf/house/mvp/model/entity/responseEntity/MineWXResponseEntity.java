/*
 * Holds one nickname string, which is read through getNick_name.
 */
package com.jf.house.mvp.model.entity.responseEntity;

public class MineWXResponseEntity {

    public String nick_name;

    public String getNick_name() {
        return nick_name;
    }
}
