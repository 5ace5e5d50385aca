/*
 * Carries a user's height, weight, age, gender and walk count with uid and token.
 */
package com.jf.house.mvp.model.entity.makemoney;

public class BodyDataEntity {
    public long uid;
    public int height;
    public int weight;
    public int age;
    public int gender;
    public int walk_num;
    public String token;
}
