/*
 * Income summary with int yesterday, today and total values, a double rmb_coin and a desc string,
 * each with a getter and setter.
 */
package com.jf.house.mvp.model.entity.responseEntity;

public class MineIncomeResponseEntity {

    /**
     * yesterday, today and total are ints, so they cannot hold values above Integer.MAX_VALUE.
     */
    public int yesterday;
    public String desc;
    public int today;
    public double rmb_coin;
    public int total;

    public String getDesc() {
        return desc;
    }

    public double getRmb_coin() {
        return rmb_coin;
    }

    public int getToday() {
        return today;
    }

    public int getTotal() {
        return total;
    }

    public int getYesterday() {
        return yesterday;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setRmb_coin(double rmb_coin) {
        this.rmb_coin = rmb_coin;
    }

    public void setToday(int today) {
        this.today = today;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setYesterday(int yesterday) {
        this.yesterday = yesterday;
    }
}
