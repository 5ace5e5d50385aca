/*
 * Holds a double award_sum, an int award_type and a double total_balance.
 */
package com.jf.house.mvp.model.entity.responseEntity;

public class MineMoneyGetResponseEntity {

    public double award_sum;
    public double total_balance;

    public int award_type;
}
