/*
 * Holds int gold and count fields, the walk_h5_url string, a WalkBubbleEntity list and a single
 * WalkRewardRuleEntity. The object fields stay null until assigned.
 */
package com.jf.house.mvp.model.entity.responseEntity;

import com.jf.house.mvp.model.entity.makemoney.WalkBubbleEntity;
import com.jf.house.mvp.model.entity.makemoney.WalkRewardRuleEntity;

import java.util.List;

/**
 * 走路赚钱返回实体
 */
public class WalkMoneyResponseEntity {
    public int walk_gold;
    //走了多少步
    public int step_num;
    public String walk_h5_url;
    public int reward_num;
    public int walk_reward_gold;
    public List<WalkBubbleEntity> walk_bubble;
    public WalkRewardRuleEntity walk_reward_rule;
}
