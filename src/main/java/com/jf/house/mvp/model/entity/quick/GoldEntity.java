/*
 * Serializable row holding a phone string, a date string, an int gold and a double money value,
 * exposed both as public fields and through matching getters and setters.
 */
package com.jf.house.mvp.model.entity.quick;

import java.io.Serializable;

public class GoldEntity implements Serializable {
    public String phone;
    /**
     * date is kept as raw text; nothing here parses or validates it.
     */
    public String date;
    public int gold;
    public double money;

    public String getDate() {
        return date;
    }

    public int getGold() {
        return gold;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
