/*
 * Pairs done and max counters with a list of MineCheckInEntity calendar entries.
 */
package com.jf.house.mvp.model.entity.mine;

import java.util.List;

public class SignInfoEntity {

    public int done;
    public int max;
    public List<MineCheckInEntity> calendar;

}
