/*
 * Records one earnings entry tied to a task: done time, state, ids, the other user's uid and name,
 * task texts, a string amount, type and level.
 */
package com.jf.house.mvp.model.entity.invite;

public class InviteProfitEntity {
    public String done_time;
    public long state;
    public long id;
    public long uid_apprentice;
    public String apprentice_mame;
    public String task_name;
    public String task_desc;
    public String amount;
    public long task_type;
    public long level;
}
