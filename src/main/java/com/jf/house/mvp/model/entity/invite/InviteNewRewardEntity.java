/*
 * Holds invite rewards: a cash amount, a card-value total and the list of reward cards, each with
 * group, amount, source and level.
 */
package com.jf.house.mvp.model.entity.invite;

import java.util.List;

public class InviteNewRewardEntity {
    public double money;
    public double moeny_cards;
    public List<Cards> cards;

    public static class Cards {
        public String name;
        public String desc;
        public long group_id;
        public String group_name;
        public long card_id;
        public double amount;
        public int source;
        public int level;
    }
}
