/*
 * Carries an app listing as strings: its id, download address, logo, name, package, size, source
 * tag and an inviter uid, and can be passed on through Java serialization. Each accessor only
 * reads or writes its public field, so callers can skip the accessors without losing anything.
 */
package com.jf.house.mvp.model.entity;

import java.io.Serializable;

public class WalleEntity implements Serializable {
    public String appid;
    public String download;
    public String logo;
    public String name;
    public String packageName;
    public String size;
    public String source;
    /**
     * The snake_case spelling is repeated in its getter and setter names, so renaming the field
     * also changes the property name those accessors expose.
     */
    public String invitation_uid;

    public String getAppid() {
        return appid;
    }

    public String getDownload() {
        return download;
    }

    public String getInvitation_uid() {
        return invitation_uid;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getSize() {
        return size;
    }

    public String getSource() {
        return source;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public void setInvitation_uid(String invitation_uid) {
        this.invitation_uid = invitation_uid;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Lists all eight fields in declaration order, each in single quotes; null fields print as
     * null.
     */
    @Override
    public String toString() {
        return "WalleEntity{" +
                "appid='" + appid + '\'' +
                ", download='" + download + '\'' +
                ", logo='" + logo + '\'' +
                ", name='" + name + '\'' +
                ", packageName='" + packageName + '\'' +
                ", size='" + size + '\'' +
                ", source='" + source + '\'' +
                ", invitation_uid='" + invitation_uid + '\'' +
                '}';
    }
}
