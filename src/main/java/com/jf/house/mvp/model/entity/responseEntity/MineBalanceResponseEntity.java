/*
 * Pages balance history by day: each MineBalanceDay holds a date, a double total and its
 * MineBalanceItem rows, and each item carries a source, money, time and money_type. Most fields at
 * every level also have a getter and setter.
 */
package com.jf.house.mvp.model.entity.responseEntity;

import java.util.List;

public class MineBalanceResponseEntity {

    public int last_page;
    public int current_page;
    public int total;
    public List<MineBalanceDay> list;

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

    public List<MineBalanceDay> getList() {
        return list;
    }

    public void setList(List<MineBalanceDay> list) {
        this.list = list;
    }

    /**
     * MineBalanceDay and MineBalanceItem are non-static inner classes, so creating one requires an
     * enclosing MineBalanceResponseEntity instance.
     */
    public class MineBalanceDay {

        public String date;
        /**
         * total is stored exactly as given; nothing here checks that it equals the sum of the row
         * money values.
         */
        public double total;
        public List<MineBalanceItem> row;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public double getTotal() {
            return total;
        }

        public void setTotal(double total) {
            this.total = total;
        }

        public List<MineBalanceItem> getRow() {
            return row;
        }

        public void setRow(List<MineBalanceItem> row) {
            this.row = row;
        }
    }

    public class MineBalanceItem {

        public String source;
        /**
         * money is a double, so adding many items can show floating-point rounding, for example
         * 0.1 + 0.2 giving 0.30000000000000004.
         */
        public double money;
        public String time;
        /**
         * money_type has no accessor, unlike the other item fields; it is read through the public
         * field.
         */
        public int money_type;

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
