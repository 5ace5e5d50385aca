/*
 * Styles a download button TextView from a FileDownloadStatus code, where each status picks a
 * label, a text colour and a background. changeText2Open applies the same open-button styling as
 * the completed status, without needing a status.
 */
package com.jf.house.dao;

import android.content.Context;
import android.widget.TextView;

import com.jf.gxb.R;
import com.liulishuo.filedownloader.model.FileDownloadStatus;

/**
 * 类描述：下载管理工具类
 */
public class TasksUtils {

    // 状态：3 下载中，-2 暂停，-3 完成，1 等待，-1 出错，-4 警告
    public static void changeTextColor(Context context,TextView tv,int status){
        // A null view is ignored; context must be non-null, since every branch reads resources
        // through it.
        if (tv==null) {
            return;
        }
        if (status == FileDownloadStatus.progress) {
            tv.setText(R.string.jf_btn_pause);
            tv.setTextColor(context.getResources().getColor(R.color.jf_btn_pause));
            tv.setBackgroundResource(R.drawable.jf_btn_pause_box);
        } else if (status == FileDownloadStatus.paused) {
            tv.setText(R.string.jf_btn_continue);
            tv.setTextColor(context.getResources().getColor(R.color.jf_btn_continue));
            tv.setBackgroundResource(R.drawable.jf_btn_continue_box);
        } else if (status == FileDownloadStatus.completed) {
            tv.setText(R.string.jf_btn_open);
            tv.setTextColor(context.getResources().getColor(R.color.jf_btn_open_));
            tv.setBackgroundResource(R.drawable.jf_btn_complete_box);
        } else if (status == FileDownloadStatus.pending) {
            // pending shows its own label but borrows the install colours and background.
            tv.setText(R.string.jf_btn_pending);
            tv.setTextColor(context.getResources().getColor(R.color.jf_btn_install));
            tv.setBackgroundResource(R.drawable.jf_btn_install_box);
        }
        else if (status == FileDownloadStatus.error || status == FileDownloadStatus.warn) {
            tv.setText(R.string.jf_btn_again);
            tv.setTextColor(context.getResources().getColor(R.color.jf_btn_install));
            tv.setBackgroundResource(R.drawable.jf_btn_install_box);
        }
        else{
            tv.setText(R.string.jf_btn_install);
            tv.setTextColor(context.getResources().getColor(R.color.jf_btn_install));
            tv.setBackgroundResource(R.drawable.jf_btn_install_box);
        }
    }

    public static void changeText2Open(Context context,TextView tv){
        if (tv==null) {
            return;
        }
        tv.setText(R.string.jf_btn_open);
        tv.setTextColor(context.getResources().getColor(R.color.jf_btn_open_));
        tv.setBackgroundResource(R.drawable.jf_btn_complete_box);

    }
}
