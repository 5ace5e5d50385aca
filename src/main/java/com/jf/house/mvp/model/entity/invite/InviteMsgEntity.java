/*
 * Holds one invite message: its id, user id, text and send time string.
 */
package com.jf.house.mvp.model.entity.invite;

public class InviteMsgEntity {
    public long id;
    public long uid;
    public String msg;
    public String send_time;

}
