/*
 * One title and description pair, listed in GameInfoEntity.profit.
 */
package com.jf.house.mvp.model.entity.makemoney;

public class AwardDesc {
    public String title;
    public String desc;
}
