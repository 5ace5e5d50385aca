/*
 * One page of WithDrawEntity rows, with total, current_page and last_page as ints.
 */
package com.jf.house.mvp.model.entity.responseEntity;

import com.jf.house.mvp.model.entity.main.WithDrawEntity;

import java.util.List;

/**
 * 提现列表返回实体
 */
public class WithDrawListResponseEntity {
    public int total;
    public int current_page;
    public int last_page;
    public List<WithDrawEntity> rows;
}
