/*
 * Holds one response: the user's own entry in user, int paging counters, three strings, item_list
 * of RandReWard entries and rows of RankList entries. Every field is public, and each getter or
 * setter only reads or assigns the field of the same name. Field access and accessor calls are
 * therefore interchangeable, and nothing validates a value. The outer class and all three nested
 * classes implement Serializable.
 */
package com.jf.house.mvp.model.entity.responseEntity;

import java.io.Serializable;
import java.util.List;

public class MineWeekResponseEntity implements Serializable {

    public Users user;
    /**
     * Until assigned, current_page, last_page and total read as 0 while user and both lists read
     * as null, so a reader has to cope with page 0 of 0 and with null lists.
     */
    public int current_page;
    public int last_page;
    public int total;
    public String text;
    public String title;
    public String rule;
    /**
     * Each RandReWard keeps reward_money as a String, while RankList.reward_money is a double, so
     * values from the two lists need parsing before they are compared or summed.
     */
    public List<RandReWard> item_list;
    public List<RankList> rows;

    public Users getUser() {
        return user;
    }

    public void setUser(Users user) {
        this.user = user;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public List<RandReWard> getItem_list() {
        return item_list;
    }

    public void setItem_list(List<RandReWard> item_list) {
        this.item_list = item_list;
    }

    public List<RankList> getRows() {
        return rows;
    }

    public void setRows(List<RankList> rows) {
        this.rows = rows;
    }

    /**
     * Users, RandReWard and RankList are non-static inner classes. Creating one in code needs an
     * enclosing MineWeekResponseEntity instance, and Java serialization of one also writes that
     * enclosing object, which works only while the outer class stays Serializable.
     */
    public class Users implements Serializable {

        public double money;
        public String rank;

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }
    }

    public class RandReWard implements Serializable {

        public String title;
        public String reward_money;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getReward_money() {
            return reward_money;
        }

        public void setReward_money(String reward_money) {
            this.reward_money = reward_money;
        }
    }

    public class RankList implements Serializable {

        /**
         * RankList keeps both money and reward_money as doubles, with id as its only int field.
         */
        public int id;
        public String nick_name;
        public double money;
        public String avatar;
        public double reward_money;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public double getReward_money() {
            return reward_money;
        }

        public void setReward_money(double reward_money) {
            this.reward_money = reward_money;
        }
    }
}
