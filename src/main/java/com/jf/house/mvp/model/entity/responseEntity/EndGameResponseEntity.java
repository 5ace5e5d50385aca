/*
 * Holds one long gold value, where MineCheckInEntity and GoldEntity use an int gold.
 */
package com.jf.house.mvp.model.entity.responseEntity;

public class EndGameResponseEntity {

    public long gold;
}
