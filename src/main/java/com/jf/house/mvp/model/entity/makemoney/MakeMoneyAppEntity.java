/*
 * Lists one app offer; app_id is a boxed Long, so it can be null, unlike PartakeAppEntity's
 * primitive id.
 */
package com.jf.house.mvp.model.entity.makemoney;

public class MakeMoneyAppEntity {
    public Long app_id;
    public String icon;
    public String package_name;
    public String name;
    public String show_money;
    public String quantity;
    public String detail_h5;
    public String down_url;
    public String tag;
}
