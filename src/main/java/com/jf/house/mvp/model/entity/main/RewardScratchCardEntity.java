/*
 * Holds scid, award type and sum, total balance, uid and token for one scratch-card award.
 */
package com.jf.house.mvp.model.entity.main;

public class RewardScratchCardEntity {
    public String scid;
    public int award_type;
    public double award_sum;
    public double total_balance;
    public long uid;
    public String token;
}
