/*
 * Decodes bitmaps from app resources or file paths. The overloads without Options pass null.
 * Failures are logged under the JFBitmapUtil tag and reported by returning null instead of
 * throwing.
 */
package com.jf.commonlibs.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class BitmapUtil {
    /**
     * 根据资源获取bitmap
     */
    public static Bitmap readBitmap(Resources res, int resId) {
        return readBitmap(res, resId, null);
    }

    /**
     * 根据资源获取bitmap
     */
    public static Bitmap readBitmap(Resources res, int resId, BitmapFactory.Options options) {
        Bitmap bitmap = null;
        // A null Resources returns null before any decode is attempted.
        if (res == null) {
            return null;
        }
        try {
            //获取资源图片
            bitmap = BitmapFactory.decodeResource(res, resId, options);
        } catch (OutOfMemoryError e) {
            // Out-of-memory during decode is logged, a collection is requested, and null is
            // returned so the caller can fall back.
            Log.e("JFBitmapUtil", e.toString());
            // 释放内存
            System.gc();
        } catch (Exception e) {
            Log.e("JFBitmapUtil", e.toString());
        }
        return bitmap;
    }

    /**
     * 根据路径获取bitmap
     */
    public static Bitmap readBitmap(String pathName) {
        return readBitmap(pathName, null);
    }

    /**
     * 根据路径获取bitmap
     */
    public static Bitmap readBitmap(String pathName, BitmapFactory.Options options) {
        // Stays null if the file is missing or decoding runs out of memory.
        Bitmap bitmap = null;
        FileInputStream fileInputStream = null;
        try {
            //读取文件图片
            fileInputStream = new FileInputStream(pathName);
            bitmap = BitmapFactory.decodeStream(fileInputStream, null, options);
        } catch (FileNotFoundException e) {
            Log.e("JFBitmapUtil", e.toString());
        } catch (OutOfMemoryError e) {
            Log.e("JFBitmapUtil", e.toString());
        } finally {
            // The stream is closed in finally whether or not decoding succeeded. A close failure
            // is only logged.
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException io) {
                    Log.e("JFBitmapUtil", io.toString());
                }
            }
        }
        return bitmap;
    }

}
