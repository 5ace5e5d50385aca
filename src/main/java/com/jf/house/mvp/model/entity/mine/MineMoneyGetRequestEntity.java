/*
 * Extends MineRequestEntity, so each request also carries its token and uid, plus task type, step,
 * gold and bubble numbers.
 */
package com.jf.house.mvp.model.entity.mine;

import com.jf.house.mvp.model.entity.requestEntity.mine.MineRequestEntity;

public class MineMoneyGetRequestEntity extends MineRequestEntity {

    public int task_type;
    public int e_type;
    public int step_num;
    public int gold;
    public int bubble;
}
