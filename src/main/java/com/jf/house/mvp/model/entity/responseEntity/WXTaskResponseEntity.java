/*
 * Holds task progress as pairs of int counters, a has_first flag and tips. It also carries two
 * lists: ReceiveList entries with string date and money, and DoneList entries with imgurl and
 * adid.
 */
package com.jf.house.mvp.model.entity.responseEntity;

import java.io.Serializable;
import java.util.List;

public class WXTaskResponseEntity implements Serializable {
    public String tips;
    public int total_num;
    public int done_num;
    public int video_done;
    public int video_total;
    /**
     * is_task_new is an int rather than a boolean, so readers compare it to a number; left
     * unassigned it reads 0.
     */
    public int is_task_new;
    public int scratch_done;
    public int scratch_total;
    public boolean has_first;
    public List<ReceiveList> receive_list;
    public List<DoneList> done_list;

    public class DoneList implements Serializable {

        public String imgurl;
        public String adid;
    }

    public class ReceiveList implements Serializable {

        public String avatar;
        public String nick_name;
        public String date;
        public String money;
    }
}
