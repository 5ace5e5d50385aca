/*
 * Holds a single long stay value; this code does not fix its unit.
 */
package com.jf.house.mvp.model.entity.requestEntity.main;

public class StayTimeRequestEntity {
    public long stay;
}
