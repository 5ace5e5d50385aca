/*
 * Reads and writes the apkDown table behind TasksManager's download list, on one writable database
 * opened at construction. Updates and deletes match on downloadID, the id generated from url and
 * path, and affect every row that carries it.
 */
package com.jf.house.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.jf.house.ui.bean.DownloadAppBen;
import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import logging.core.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：下载管理----数据库操作
 */
public class TasksManagerDBController {

    public static final String TABLE_NAME = "apkDown";
    public final SQLiteDatabase db;

    public TasksManagerDBController() {
        // The context comes from FileDownloadHelper, which FileDownloader.setup in
        // JfApplication.onCreate fills, so this must run after that setup.
        db = new TasksManagerDBOpenHelper(FileDownloadHelper.getAppContext()).getWritableDatabase();
    }


    /**
     * 删除时间超时的数据
     */
    public void deleteTimeoutData(int downloadId) {
        String sql = "downloadID=?";
        String[] agr = {String.valueOf(downloadId)};
        int i=db.delete(TABLE_NAME,sql,agr);
        Logger.info("删除数据  ： downloadID = " + downloadId + ",   suc = " + i);
    }

    /**
     * Reads rows from the cursor's last to its first, so the list is in reverse of the query's row
     * order; an empty table returns an empty list. The finally block closes the cursor on both
     * paths.
     */
    public List<DownloadAppBen> getAllTasks() {
        Cursor cursorAll = db.rawQuery("SELECT * FROM " + TABLE_NAME, null);

        List<DownloadAppBen> list = new ArrayList<>();
        try {

            if (!cursorAll.moveToLast()) {
                return list;
            }
            do {
                DownloadAppBen ben = new DownloadAppBen();
                ben.setAppId(cursorAll.getInt(cursorAll.getColumnIndex("appid")));
                ben.setPackageName(cursorAll.getString(cursorAll.getColumnIndex("packageName")));
                ben.setName(cursorAll.getString(cursorAll.getColumnIndex("name")));
                ben.setUrl(cursorAll.getString(cursorAll.getColumnIndex("url")));
                ben.setTime(cursorAll.getString(cursorAll.getColumnIndex("time")));
                ben.setStatus(cursorAll.getInt(cursorAll.getColumnIndex("status")));
                ben.setLogo(cursorAll.getString(cursorAll.getColumnIndex("logo")));
                ben.setDownloadId(cursorAll.getInt(cursorAll.getColumnIndex("downloadID")));
                ben.setPath(cursorAll.getString(cursorAll.getColumnIndex("path")));
                ben.setTotal(cursorAll.getInt(cursorAll.getColumnIndex("total")));

                list.add(ben);
            } while (cursorAll.moveToPrevious());
        } finally {
            if (cursorAll != null) {
                cursorAll.close();
            }
        }
        return list;
    }

    /**
     * Returns null for an empty url, or for a failed insert, where db.insert returns -1.
     * ben.getPath must already be set, since it feeds the id; on success ben is returned with that
     * id filled in.
     */
    public DownloadAppBen addTask(DownloadAppBen ben) {
        if (TextUtils.isEmpty(ben.getUrl())) {
            return null;
        }
        int id = FileDownloadUtils.generateId(ben.getUrl(), ben.getPath());

        ben.setDownloadId(id);

        boolean insertSuccess = db.insert(TABLE_NAME, null, ben.toContentValues()) != -1;

        return insertSuccess ? ben : null;
    }


    public void updateTaskStatus(int status, int downloadId) {
        ContentValues cv = new ContentValues();
        cv.put("status", status);//填充
        String sql = "downloadID=?";
        String[] agr = {String.valueOf(downloadId)};
       // suc is the number of rows changed; 0 means no row has this downloadID.
       int suc = db.update(TABLE_NAME, cv, sql, agr);

        Logger.info("修改数据库状态  ： id = " + downloadId + ",   status = " + status+",   suc = "+suc);

    }

    /**
     * Works like updateTaskStatus but also writes total, and does not log.
     */
    public void updateTask(int status, int total, int downloadId) {
        ContentValues cv = new ContentValues();
        cv.put("status", status);//填充
        cv.put("total", total);

        String sql = "downloadID=?";
        String[] agr = {String.valueOf(downloadId)};
        db.update(TABLE_NAME, cv, sql, agr);

    }
}
