/*
 * Plain public-field holder combining three boolean flags, an hour range, tips and rule strings,
 * money and count figures, and three lists: users, prior_users and the GameInfoEntity ads.
 */
package com.jf.house.mvp.model.entity.responseEntity;

import com.jf.house.mvp.model.entity.makemoney.GameInfoEntity;

import java.util.List;

public class PunchHomeResponseEntity {

    public boolean prior_punch;
    public boolean prior_apply;
    public boolean current_apply;
    public int hour_start;
    public int hour_end;
    public String tips;
    public long timestamp;
    public double money;
    public int people;
    public String rule;
    public int prior_ok;
    public int prior_fail;
    public List<UsersEntity> users;
    public List<PriorUserEntity> prior_users;
    public List<GameInfoEntity> ads;

    /**
     * UsersEntity carries only nick_name and avatar; PriorUserEntity adds title and remark to
     * those two.
     */
    public class UsersEntity {

        public String nick_name;
        public String avatar;
    }

    public class PriorUserEntity {

        public String title;
        public String nick_name;
        public String avatar;
        public String remark;
    }
}
