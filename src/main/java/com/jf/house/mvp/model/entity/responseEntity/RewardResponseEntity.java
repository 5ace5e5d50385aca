/*
 * Wraps one list of RewardCardEntity, which is null until assigned.
 */
package com.jf.house.mvp.model.entity.responseEntity;

import com.jf.house.mvp.model.entity.main.RewardCardEntity;

import java.util.List;

public class RewardResponseEntity {
    public List<RewardCardEntity> list;
}
