/*
 * Page of PartakeAppEntity rows whose paging counters and total are longs rather than ints.
 */
package com.jf.house.mvp.model.entity.responseEntity;

import com.jf.house.mvp.model.entity.makemoney.PartakeAppEntity;

import java.util.List;

/**
 * 参与游戏试玩列表
 */
public class PartakeAppListResponseEntity {
    public long current_page;
    public long last_page;
    public long total;
    public List<PartakeAppEntity> rows;
}
