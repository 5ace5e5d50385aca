/*
 * Describes one task as a serializable record of display text, icon, group, state, award and
 * progress values, exposed through public fields and, for most of them, through accessors as well.
 */
package com.jf.house.mvp.model.entity.mine;

import java.io.Serializable;

public class MineTaskEntity implements Serializable {
    /**
     * rewards is held as a String, apart from the numeric award_sum; nothing here parses it.
     */
    public String rewards;
    public int award_type;
    /**
     * award_type and award_sum have getters only, so setting them means assigning the public
     * fields directly.
     */
    public double award_sum;
    /**
     * Because the flag is named isHide, its accessors are isHide() and setHide(), and JavaBeans
     * introspection reports the property as hide.
     */
    public boolean isHide;
    public int state;
    public String icon;
    public String name;
    public int task_type;
    public int group_id;
    public String group_name;
    public String btn_name;
    public String desc;
    /**
     * progress_done and progress_max are plain ints with getters only; nothing checks that done
     * stays at or below max, so a caller computing a ratio must handle a max of zero.
     */
    public int progress_done;
    public int progress_max;
    /**
     * walk_target has no accessor and is reached only through the public field.
     */
    public int walk_target;

    public String getRewards() {
        return rewards;
    }

    public void setRewards(String rewards) {
        this.rewards = rewards;
    }

    public int getAward_type() {
        return award_type;
    }

    public double getAward_sum() {
        return award_sum;
    }

    public boolean isHide() {
        return isHide;
    }

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTask_type() {
        return task_type;
    }

    public void setTask_type(int task_type) {
        this.task_type = task_type;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getBtn_name() {
        return btn_name;
    }

    public void setBtn_name(String btn_name) {
        this.btn_name = btn_name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setHide(boolean hide) {
        isHide = hide;
    }

    public int getProgress_done() {
        return progress_done;
    }

    public int getProgress_max() {
        return progress_max;
    }
}
