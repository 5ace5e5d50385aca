/*
 * Groups a user's gold, several int counters, a float reward_card, a period_time string and a list
 * of MineCheckInEntity calendar entries.
 */
package com.jf.house.mvp.model.entity.mine;

import java.util.List;

public class MineCheckInRewardEntity {

    public long uid;
    public int weal_day;
    public float reward_card;
    public int weal_reward;
    public int continual;
    public int gold;
    public String period_time;
    public List<MineCheckInEntity> calendar;
}
