/*
 * Describes one walking reward bubble: value, position, date string, state and gold.
 */
package com.jf.house.mvp.model.entity.makemoney;

public class WalkBubbleEntity {
    public int bubble;
    public int position;
    public String walk_date;
    public int state;
    public int gold;
}
