/*
 * Holds one int id and a title string.
 */
package com.jf.house.mvp.model.entity.responseEntity;

public class MineConfigResponseEntity {

    public int id;
    public String title;

}
