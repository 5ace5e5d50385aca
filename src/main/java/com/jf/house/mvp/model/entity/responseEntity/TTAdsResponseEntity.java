/*
 * Flat numeric holder made of ints, a long task_id and a double total_balance.
 */
package com.jf.house.mvp.model.entity.responseEntity;

public class TTAdsResponseEntity {

    public int gold;
    public int video_num;
    public long task_id;
    public int toutiao_limit;
    public double total_balance;
    public int walk_gold;
}
