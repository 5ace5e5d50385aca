/*
 * Represents one page of friend earnings: paging counters, a FriendStat summary and a list of
 * GoldEntity rows, with a getter and setter for each field.
 */
package com.jf.house.mvp.model.entity.responseEntity;

import com.google.gson.annotations.SerializedName;
import com.jf.house.mvp.model.entity.quick.FriendStat;
import com.jf.house.mvp.model.entity.quick.GoldEntity;

import java.util.List;

public class FriendMoneyResponseEntity {

    public int last_page;
    public int current_page;
    public int total;
    public FriendStat friend_stat;
    /**
     * Gson fills this list from the JSON key rows, not from a key named after the field, so the
     * field can be renamed but the annotation value has to match the payload.
     */
    @SerializedName("rows")
    public List<GoldEntity> goldEntityList;

    public int getLast_page() {
        return last_page;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * The accessor names differ from the field name friend_stat; Gson maps by field rather than by
     * accessor, so these names do not affect parsing.
     */
    public FriendStat getFriendStat() {
        return friend_stat;
    }

    public void setFriendStat(FriendStat friend_stat) {
        this.friend_stat = friend_stat;
    }

    public List<GoldEntity> getGoldEntityList() {
        return goldEntityList;
    }

    public void setGoldEntityList(List<GoldEntity> goldEntityList) {
        this.goldEntityList = goldEntityList;
    }

}
