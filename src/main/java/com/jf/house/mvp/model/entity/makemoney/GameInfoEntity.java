/*
 * Holds one ad-task listing: ids, link, names, app size, money texts, descriptions, image, type
 * and source codes, a start and stop time, a unit, a status string and a list of AwardDesc
 * entries. Each getter and setter only reads or assigns its public field, with no checks, so null
 * and empty values pass straight through either path.
 */
package com.jf.house.mvp.model.entity.makemoney;

import java.util.List;

public class GameInfoEntity {

    /**
     * showmoney and done_money stay strings while longMoney is an int, so only longMoney can be
     * used in arithmetic without parsing first.
     */
    public String adid;
    public String adlink;
    public String adname;
    public String adnamecut;
    public int adtype;
    public String appsize;
    public String done_money;
    public String first_des;
    public String imgurl;
    public String intro;
    public String issue;
    public int longMoney;
    public String magnitude;
    public List<AwardDesc> profit;
    public String showmoney;
    public int source;
    /**
     * starttime and stoptime are kept as raw strings; nothing here parses, orders or compares
     * them.
     */
    public String starttime;
    public String stoptime;
    public String trialinfo;
    public String unit;
    public String ustatus;

    public String getAdid() {
        return adid;
    }

    public String getAdlink() {
        return adlink;
    }

    public String getAdname() {
        return adname;
    }

    public String getAdnamecut() {
        return adnamecut;
    }

    public int getAdtype() {
        return adtype;
    }

    public String getAppsize() {
        return appsize;
    }

    public String getDone_money() {
        return done_money;
    }

    public String getFirst_des() {
        return first_des;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getIntro() {
        return intro;
    }

    public String getIssue() {
        return issue;
    }

    public int getLongMoney() {
        return longMoney;
    }

    public String getMagnitude() {
        return magnitude;
    }

    /**
     * Returns the stored list reference itself, so changes made through it alter this entity; it
     * is null if nothing ever set it.
     */
    public List<AwardDesc> getProfit() {
        return profit;
    }

    public String getShowmoney() {
        return showmoney;
    }

    public int getSource() {
        return source;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getStoptime() {
        return stoptime;
    }

    public String getTrialinfo() {
        return trialinfo;
    }

    public String getUnit() {
        return unit;
    }

    public String getUstatus() {
        return ustatus;
    }

    public void setAdid(String adid) {
        this.adid = adid;
    }

    public void setAdlink(String adlink) {
        this.adlink = adlink;
    }

    public void setAdname(String adname) {
        this.adname = adname;
    }

    public void setAdnamecut(String adnamecut) {
        this.adnamecut = adnamecut;
    }

    public void setAdtype(int adtype) {
        this.adtype = adtype;
    }

    public void setAppsize(String appsize) {
        this.appsize = appsize;
    }

    public void setDone_money(String done_money) {
        this.done_money = done_money;
    }

    public void setFirst_des(String first_des) {
        this.first_des = first_des;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public void setLongMoney(int longMoney) {
        this.longMoney = longMoney;
    }

    public void setMagnitude(String magnitude) {
        this.magnitude = magnitude;
    }

    /**
     * Stores the caller's list rather than a copy, so later edits to that list show up through
     * getProfit.
     */
    public void setProfit(List<AwardDesc> profit) {
        this.profit = profit;
    }

    public void setShowmoney(String showmoney) {
        this.showmoney = showmoney;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public void setStoptime(String stoptime) {
        this.stoptime = stoptime;
    }

    public void setTrialinfo(String trialinfo) {
        this.trialinfo = trialinfo;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUstatus(String ustatus) {
        this.ustatus = ustatus;
    }
}
