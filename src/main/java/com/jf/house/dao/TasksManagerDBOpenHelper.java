/*
 * Opens the appHouse.db file at schema version 1 and creates the apkDown table that
 * TasksManagerDBController uses. Two static helpers alter that table: one adds a five-character
 * store column, and the other sets store to 100 on every row.
 */
package com.jf.house.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 类描述：下载管理----数据库文件
 */
public class TasksManagerDBOpenHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "appHouse.db";
    public static final int DATABASE_VERSION = 1;

    public TasksManagerDBOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Eleven placeholders are filled in the same order as the eleven names. id is an
        // autoincrement key, while downloadID is a separate column with no unique constraint.
        StringBuilder builder = new StringBuilder()
                .append("CREATE TABLE IF NOT EXISTS ")
                .append("apkDown")
                .append(String.format("(%s INTEGER PRIMARY KEY AUTOINCREMENT, %s INTEGER, %s VARCHAR, %s VARCHAR, %s VARCHAR, %s INTEGER, %s VARCHAR, %s VARCHAR, %s INTEGER, %s VARCHAR" +
                         ", %s INTEGER )", "id", "appid","packageName", "name", "url", "status", "time",
                        "logo",  "downloadID", "path", "total"));//动态填充
        db.execSQL(builder.toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (int i = oldVersion; i < newVersion; i++) {
        }

    }

    public static void upToDbVersion2(SQLiteDatabase db) {
        String sql = "alter table apkDown add column store varchar(" +
                5 + ")";
        db.execSQL(sql);
    }

    /**
     * Requires the store column added by upToDbVersion2; a null where clause and null args update
     * every row.
     */
    public static void upToDbVersion3(SQLiteDatabase db) {
        ContentValues cv = new ContentValues();//修改升级所有数据的增加属性:商店appstore
        cv.put("store",100);
        db.update("apkDown",cv,null,null);
    }
}
