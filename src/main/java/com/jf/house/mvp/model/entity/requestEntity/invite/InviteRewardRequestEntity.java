/*
 * Extends MineRequestEntity, adding another user id, a level and a task type to the inherited
 * token and uid.
 */
package com.jf.house.mvp.model.entity.requestEntity.invite;

import com.jf.house.mvp.model.entity.requestEntity.mine.MineRequestEntity;

public class InviteRewardRequestEntity extends MineRequestEntity{

    public long uid_apprentice;
    public int level;
    public int task_type;

}
