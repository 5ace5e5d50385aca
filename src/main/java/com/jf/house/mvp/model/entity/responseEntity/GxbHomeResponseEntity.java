/*
 * Gathers home data: a countdown, a total balance, share info, an avatar, a card count, and lists
 * of marquee, refresh-rule and sc_list entries.
 */
package com.jf.house.mvp.model.entity.responseEntity;

import com.jf.house.mvp.model.entity.main.HomeListEntity;
import com.jf.house.mvp.model.entity.main.HomeMarqueeEntity;
import com.jf.house.mvp.model.entity.main.HomeRefreshRuleEntity;

import java.util.List;

public class GxbHomeResponseEntity {

    public long countdown;
    public double total_balance;
    public ShareEntity share;
    public String avatar;
    public int card_num;
    public List<HomeMarqueeEntity> marquee;
    public List<HomeRefreshRuleEntity> refresh_rule;
    public List<HomeListEntity> sc_list;

    /**
     * ShareEntity is a non-static inner class, so each instance is bound to an enclosing
     * GxbHomeResponseEntity; it holds only a url and a tips text.
     */
    public class ShareEntity {

        public String url;
        public String tips;

    }
}
