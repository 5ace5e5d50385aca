/*
 * Holds one page of MakeMoneyAppEntity rows with int last_page, total and current_page counters.
 */
package com.jf.house.mvp.model.entity.responseEntity;

import com.jf.house.mvp.model.entity.makemoney.MakeMoneyAppEntity;

import java.util.List;

public class MakeMoneyAppListResponseEntity {
    public int last_page;
    public int total;
    public int current_page;
    public List<MakeMoneyAppEntity> rows;
}
