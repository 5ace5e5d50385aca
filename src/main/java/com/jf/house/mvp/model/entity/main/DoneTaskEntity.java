/*
 * Pairs a finished task's ad id with its image address.
 */
package com.jf.house.mvp.model.entity.main;

public class DoneTaskEntity {
    public String adid;
    public String imgurl;

}
