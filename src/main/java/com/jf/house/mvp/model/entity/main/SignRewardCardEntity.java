/*
 * Mirrors RewardCardEntity, but has a long group id and a level instead of a source.
 */
package com.jf.house.mvp.model.entity.main;

public class SignRewardCardEntity {
    public long card_id;
    public String name;
    public String desc;
    public long group_id;
    public String group_name;
    public double amount;
    public int level;
}
