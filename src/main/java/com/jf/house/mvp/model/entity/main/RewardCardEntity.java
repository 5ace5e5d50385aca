/*
 * Describes one reward card: id, name, description, group id and name, amount and a source string.
 */
package com.jf.house.mvp.model.entity.main;

public class RewardCardEntity {
    public long card_id;
    public String name;
    public String desc;
    public int group_id;
    public String group_name;
    public double amount;
    public String source;
}
