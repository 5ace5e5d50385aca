/*
 * Holds an aggregate StatData block plus a paged list of PunchData rows, whose day, status and
 * show_money are all strings rather than parsed values.
 */
package com.jf.house.mvp.model.entity.responseEntity;

import java.util.List;

public class PunchMyRecordResponseEntity {

    public StatData stat;
    public int current_page;
    public int last_page;
    public int total;
    public List<PunchData> rows;

    public class StatData {

        public double invest;
        public double income;
        public int succeed;
        public String tips;
    }

    public class PunchData {

        public String day;
        public String status;
        public String show_money;
    }
}
