/*
 * One page of GameInfoEntity rows with int paging counters and an int total.
 */
package com.jf.house.mvp.model.entity.responseEntity;

import com.jf.house.mvp.model.entity.makemoney.GameInfoEntity;

import java.util.List;

public class SearchResultEntity {

    public int current_page;
    public int last_page;
    public int total;
    public List<GameInfoEntity> rows;

}
