/*
 * Adds a money amount to whatever MineRequestEntity already carries.
 */
package com.jf.house.mvp.model.entity.main;

import com.jf.house.mvp.model.entity.requestEntity.mine.MineRequestEntity;

public class ParticiRequestEntity extends MineRequestEntity {
    public double money;
}
