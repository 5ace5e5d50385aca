/*
 * Holds display strings, an int recommend_id, one XWAdInfo in ad_info and a list of them in
 * ad_infos, both using the same nested type.
 */
package com.jf.house.mvp.model.entity.responseEntity;

import java.io.Serializable;
import java.util.List;

public class XWTaskResponseEntity implements Serializable {

    public String tips_txt;
    public String signin_tips;
    public String run_but;
    public String refresh_but;
    public String cards_mark;
    public String cards_money;
    public int recommend_id;
    public XWAdInfo ad_info;
    public List<XWAdInfo> ad_infos;

    /**
     * XWAdInfo repeats cards_mark, cards_money and recommend_id from the outer class as separate
     * fields that nothing here links. Only adtype, recommend_id and source are ints; every other
     * field is a String.
     */
    public class XWAdInfo implements Serializable {
        public String cards_mark;
        public String cards_money;
        public String adid;
        public int adtype;
        public String imgurl;
        public String adname;
        public String adnamecut;
        public String adlink;
        public String issue;
        public String event;
        public String intro;
        public String pagename;
        public String appsize;
        public String showmoney;
        public int recommend_id;
        public int source;
    }
}
