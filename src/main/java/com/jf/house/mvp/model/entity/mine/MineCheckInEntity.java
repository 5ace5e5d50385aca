/*
 * Holds one serializable calendar entry: a day number, a gold amount, two flags and a describe
 * text.
 */
package com.jf.house.mvp.model.entity.mine;

import java.io.Serializable;

public class MineCheckInEntity implements Serializable {

    public int day;
    public boolean bag;
    public int gold;
    public boolean checked;
    public String describe;
}
