/*
 * Carries three strings; uid is a String here, not the long used by the other requests.
 */
package com.jf.house.mvp.model.entity.requestEntity.main;

public class InstallSuccessRequestEntity {

    public String pagename;
    public String adid;
    public String uid;

}
