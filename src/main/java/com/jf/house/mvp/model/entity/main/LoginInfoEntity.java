/*
 * Snapshot of the logged-in account: identity, balances, registration and daily figures, account
 * state, counts and flags. The fixed serialVersionUID means that adding fields does not by itself
 * stop older serialized copies from being deserialized.
 */
package com.jf.house.mvp.model.entity.main;

import java.io.Serializable;

public class LoginInfoEntity implements Serializable {
    public static final long serialVersionUID = 6982353811154578146L;
    public String nick_name;
    public long uid;
    public String phone;
    public String avatar;
    public double total_income;
    public double total_balance;
    public String reg_date; // 注册时间
    public int reg_days; // 注册天数
    public int today_login; // 今天登陆
    public double today_money; // 今日赚钱
    public int join_num; // join人数
    public long state;// 账号状态
    public String state_desc;
    public int card_num;
    public int video_num;
    public boolean is_weixin;
    public int is_task_new;
}
