/*
 * Holds an image string, a status flag and done and max counters.
 */
package com.jf.house.mvp.model.entity.mine;

public class WelfareBagEntity {

    public String img;
    public boolean status;
    public int done;
    public int max;

}
