/*
 * Holds one app download: app id, package, display name, url, logo, status, creation time,
 * download id, saved path and total, plus the FileDownloadListener attached to it. create fills
 * the fields known before a download starts and stamps the time, while downloadId and path are
 * filled in later through their setters. toContentValues turns the stored fields into a
 * ContentValues map for a database write and leaves the listener out.
 */
package com.jf.house.ui.bean;

import android.content.ContentValues;

import com.liulishuo.filedownloader.FileDownloadListener;

import java.io.Serializable;

/**
 * @Description:  下载上面内容封装类
 */

public class DownloadAppBen implements Serializable {

    public int appId;
    public String packageName;
    public String name;
    public String url;
    public int status;
    public String time;
    public String logo;
    public int downloadId;
    public String path;
    public double total;
    /**
     * Kept only in memory: toContentValues writes no key for it, so it has to be set again on any
     * bean rebuilt from stored values.
     */
    public FileDownloadListener listener;

    /**
     * 初始化对象
     */
    public static DownloadAppBen create(int appId,String logo, String name, String url,String packageName, double total) {
        DownloadAppBen ben = new DownloadAppBen();
        ben.setAppId(appId);
        ben.setLogo(logo);
        ben.setName(name);
        ben.setUrl(url);
        ben.setPackageName(packageName);
        ben.setTotal(total);
        // The time is stored as the current epoch milliseconds in decimal string form, not as a
        // number.
        ben.setTime(String.valueOf(System.currentTimeMillis()));
        // Every bean built here starts in status 10, with downloadId left at 0 and path left null
        // until their setters run.
        ben.setStatus(10);
        return ben;
    }

    public int getDownloadId() {
        return downloadId;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setListener(FileDownloadListener listener) {
        this.listener = listener;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public FileDownloadListener getListener() {
        return listener;
    }

    public void setDownloadId(int downloadId) {
        this.downloadId = downloadId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getName() {
        return name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPath() {
        return path;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public double getTotal() {
        return total;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Two keys differ in case from their field names (appid and downloadID), so any code reading
     * these values back must use exactly these spellings. total goes in as a double, and status
     * and downloadId go in as integers.
     */
    public ContentValues toContentValues(){
        ContentValues initialValues = new ContentValues();
        initialValues.put("appid", appId);
        initialValues.put("packageName", packageName);
        initialValues.put("name", name);
        initialValues.put("url", url);
        initialValues.put("status", status);
        initialValues.put("time", time);
        initialValues.put("logo", logo);
        initialValues.put("downloadID", downloadId);
        initialValues.put("path", path);
        initialValues.put("total", total);
        return initialValues;
    }

    @Override
    public String toString() {
        // Lists the same ten fields that toContentValues writes and, like it, omits the listener.
        return "DownloadAppBen{" +
                "appid=" + appId+
                "packageName=" + packageName +
                ", name='" + name + '\'' +
                ", url='" + url + '\'' +
                ", status=" + status +
                ", time='" + time + '\'' +
                ", logo='" + logo + '\'' +
                ", downloadID=" + downloadId +
                ", path=" + path +
                ", total=" + total +
                '}';
    }
}
