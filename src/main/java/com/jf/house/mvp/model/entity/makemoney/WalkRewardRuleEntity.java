/*
 * Pairs a step count with a gold amount.
 */
package com.jf.house.mvp.model.entity.makemoney;

public class WalkRewardRuleEntity {
    public int step_num;
    public int gold;
}
