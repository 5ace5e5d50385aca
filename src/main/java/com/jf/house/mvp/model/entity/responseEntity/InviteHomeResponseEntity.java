/*
 * Holds invite data: invite url and tips, scrollbar and rule text, a new-message flag, and lists
 * of stats, reward entries, two rule sets and strategy URLs.
 */
package com.jf.house.mvp.model.entity.responseEntity;

import java.util.List;

public class InviteHomeResponseEntity {

    public Invite invite;
    public String scrollbar;
    public String rule;
    public boolean is_new_msg;
    public List<StatList> stat_list;
    public List<RewardList> reward_list;
    /**
     * rule_finish and rule_invite share the RuleInviteBase shape of remark, amount, num, level and
     * type.
     */
    public List<RuleInviteBase> rule_finish;
    public List<RuleInviteBase> rule_invite;
    public List<String> strategy_url;

    public class Invite {

        public String url;
        public String tips;

    }

    public class StatList {

        public String tips;
        public String name;
        public double num;
    }

    public class RewardList {

        public String avatar;
        public String nickname;
        /**
         * showmoney is text rather than a number, so using it in arithmetic means parsing it
         * first.
         */
        public String showmoney;
        public long uid;

    }

    public class RuleInviteBase {

        public String remark;
        public double amount;
        public int num;
        public int level;
        public int type;
    }

}
