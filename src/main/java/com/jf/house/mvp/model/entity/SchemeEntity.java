/*
 * Holds one app's package name, display name, icon address, download address and size as plain
 * strings, and can be passed between components through Java serialization. Fields are public and
 * also reachable through getters and setters, none of which check or change input, so null stays
 * null.
 */
package com.jf.house.mvp.model.entity;

import java.io.Serializable;

public class SchemeEntity implements Serializable {
    public String packageName;
    public String appName;
    public String iconUrl;
    public String loadUrl;
    public String size;

    public String getAppName() {
        return appName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getLoadUrl() {
        return loadUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getSize() {
        return size;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setLoadUrl(String loadUrl) {
        this.loadUrl = loadUrl;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setSize(String size) {
        this.size = size;
    }

    /**
     * Prints every field in single quotes, so a null field shows as the text null inside the
     * quotes.
     */
    @Override
    public String toString() {
        return "SchemeEntity{" +
                "packageName='" + packageName + '\'' +
                ", appName='" + appName + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", loadUrl='" + loadUrl + '\'' +
                ", size='" + size + '\'' +
                '}';
    }
}
