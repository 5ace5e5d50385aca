/*
 * Starts a system picker over the shared image store for the calling activity, tagged with the
 * given request code.
 */
package com.jf.commonlibs.utils;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * 相册选图。
 */
public class PhotoUtils {

    /**
     * 打开相册选择图片，结果在onActivityResult(requestCode)的data.getData()中
     */
    public static void openPic(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        // The activity must handle the result under the same request code.
        activity.startActivityForResult(intent, requestCode);
    }
}
