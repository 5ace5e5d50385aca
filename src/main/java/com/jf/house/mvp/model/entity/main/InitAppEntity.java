/*
 * Holds start-up data: the agreement and privacy texts plus an integer device id.
 */
package com.jf.house.mvp.model.entity.main;

public class InitAppEntity {
    public String agreement;
    public int device_id;
    public String privacy;
}
