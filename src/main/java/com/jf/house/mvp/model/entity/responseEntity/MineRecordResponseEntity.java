/*
 * Serializable page of RecordDetail entries, each with an account, amount, time, int status,
 * message and remark, plus paging counters and a money total.
 */
package com.jf.house.mvp.model.entity.responseEntity;

import java.io.Serializable;
import java.util.List;

public class MineRecordResponseEntity implements Serializable {

    public int current_page;
    public int last_page;
    public int total;
    public double money;
    public List<RecordDetail> list;

    public class RecordDetail implements Serializable {

        public String account;
        public double amount;
        public String time;
        /**
         * status is a raw int code; no constants for it are defined here.
         */
        public int status;
        public String message;
        public String remark;

    }
}
