/*
 * Tracks one joined app: id, icon, package, name, detail page, tips, status text, and done and
 * total counts.
 */
package com.jf.house.mvp.model.entity.makemoney;

public class PartakeAppEntity {

    public long app_id;
    public String icon;
    public String package_name;
    public String name;
    public String detail_h5;
    public String tips;
    public String status;
    public long total_num;
    public long done_num;

}
