/*
 * Holds apprentice and receive counters and states, plus a list of TaskList items that each carry
 * a type, a level, titles, a completion state and money text.
 */
package com.jf.house.mvp.model.entity.responseEntity;

import java.util.List;

public class InviteMyMasterResponseEntity {

    public int apprentice_num;
    public int receive_state;
    public int receive_num;
    public int apprentice_state;
    public List<TaskList> list;

    public class TaskList {

        public int task_type;
        public int level;
        public String title;
        public String sub_title;
        public int complete_state;
        /**
         * receive_money, complete_num and receive_show_money are Strings, so using them as numbers
         * requires parsing.
         */
        public String receive_money;
        public String complete_num;
        public String but_txt;
        public String receive_show_money;

        /**
         * Only but_txt and complete_state have setters; the other fields change through direct
         * assignment.
         */
        public void setBut_txt(String but_txt) {
            this.but_txt = but_txt;
        }

        public void setComplete_state(int complete_state) {
            this.complete_state = complete_state;
        }
    }
}
