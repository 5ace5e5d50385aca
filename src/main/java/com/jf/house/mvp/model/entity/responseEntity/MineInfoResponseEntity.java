/*
 * Serializable account summary holding base login info, a sign-in count and calendar, a walk
 * target, agreement and privacy links, balances, a today_signin flag, a MoneyGet block and two
 * task lists. Each inner class is Serializable as well, which Java serialization requires because
 * they appear as fields.
 */
package com.jf.house.mvp.model.entity.responseEntity;

import com.jf.house.mvp.model.entity.main.LoginInfoEntity;
import com.jf.house.mvp.model.entity.mine.MineCheckInEntity;
import com.jf.house.mvp.model.entity.mine.MineTaskEntity;

import java.io.Serializable;
import java.util.List;

public class MineInfoResponseEntity implements Serializable {

    public LoginInfoEntity base;
    public int signin_num;
    public SigninCalendar signin_calendar;
    public int walk_target;
    public String h5_agreement;
    public String h5_privacy;
    public double total_balance;
    public double today_money;
    public boolean today_signin;
    public MoneyGet money_get;
    public List<MineTaskEntity> task_list;
    public List<NewTaskEntity> task_list_novice;

    /**
     * SigninCalendar repeats the done, max and calendar fields of SignInfoEntity and adds an
     * is_signin flag.
     */
    public class SigninCalendar implements Serializable {

        public int done;
        public int max;
        public boolean is_signin;
        public List<MineCheckInEntity> calendar;
    }

    public class MoneyGet implements Serializable {

        public int reset;
        public boolean has_get;
        /**
         * conf lists MoneyWeight entries that pair an int gold with a double weight; nothing here
         * normalises the weights or checks that they sum to any total.
         */
        public List<MoneyWeight> conf;
    }

    public class MoneyWeight implements Serializable {

        public int gold;
        public double weight;
    }

    /**
     * NewTaskEntity repeats most MineTaskEntity fields but leaves out isHide, progress_done,
     * progress_max and walk_target, and has public fields only.
     */
    public class NewTaskEntity implements Serializable {

        public int task_type;
        public String btn_name;
        public String desc;
        public String icon;
        public double award_sum;
        public int group_id;
        public String group_name;
        public String name;
        public int state;
        public int award_type;
        public String rewards;
    }
}
