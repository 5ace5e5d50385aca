/*
 * Holds an app task's detail: id, package, download and open links, type, service and status
 * codes, expiry, and status and rejection texts.
 */
package com.jf.house.mvp.model.entity.makemoney;

public class MakeMoneyAppDetailEntity {
    public int app_id;
    public String package_name;
    public String down_url;
    public int app_type;
    public int is_service;
    public int status;
    public long expiry;
    public String status_desc;
    public String Reject;
    public String open_link;

}
