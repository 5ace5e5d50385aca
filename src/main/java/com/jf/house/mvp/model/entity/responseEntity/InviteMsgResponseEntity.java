/*
 * Pages InviteMsgEntity items; its current_page, last_page and total counters are longs.
 */
package com.jf.house.mvp.model.entity.responseEntity;

import com.jf.house.mvp.model.entity.invite.InviteMsgEntity;

import java.util.List;

public class InviteMsgResponseEntity {

    public long current_page;
    public long last_page;
    public long total;
    public List<InviteMsgEntity> list;

}
