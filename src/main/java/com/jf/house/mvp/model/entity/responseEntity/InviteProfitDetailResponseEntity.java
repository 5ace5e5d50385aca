/*
 * Pages profit details by date: each ProfitDataDetail holds a date, a total string and its
 * InviteProfitEntity rows, while the page counters are longs and money_total is text.
 */
package com.jf.house.mvp.model.entity.responseEntity;

import com.jf.house.mvp.model.entity.invite.InviteProfitEntity;

import java.util.List;

public class InviteProfitDetailResponseEntity {

    public long current_page;
    public long last_page;
    public long total;
    public String money_total;
    public List<ProfitDataDetail> list;

    public class ProfitDataDetail {

        public String date;
        public String total;
        public List<InviteProfitEntity> row;
    }
}
