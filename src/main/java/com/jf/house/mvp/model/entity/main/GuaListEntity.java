/*
 * Pairs an integer icon id with a money label string for one list item.
 */
package com.jf.house.mvp.model.entity.main;

public class GuaListEntity {
    public int iconId;
    public String money;
}
