/*
 * Groups the current SignInfoEntity period, two day counters, two rank blocks and a
 * WelfareBagEntity list.
 */
package com.jf.house.mvp.model.entity.responseEntity;

import com.jf.house.mvp.model.entity.mine.SignInfoEntity;
import com.jf.house.mvp.model.entity.mine.WelfareBagEntity;

import java.util.List;

public class SignInDetailResponseEntity {

    public SignInfoEntity current_period;
    public int total_day;
    public int continual_day;
    public ContinualRank continual_rank;
    public TotalRank total_rank;
    public List<WelfareBagEntity> welfare_bag;

    /**
     * ContinualRank and TotalRank share the same beyond and trend ints but are distinct types, so
     * one cannot be assigned to the other.
     */
    public class ContinualRank {

        public int beyond;
        public int trend;
    }

    public class TotalRank {

        public int beyond;
        public int trend;
    }
}
