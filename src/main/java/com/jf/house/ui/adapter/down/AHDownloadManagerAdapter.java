/*
 * Binds each row of a download-manager list so that its status text, size label, progress bar and
 * action button reflect one download task. Row count and per-row data come from the TasksManager
 * singleton by layout position, not from the adapter's own list. Each bound holder is registered
 * with TasksManager under its task id. convert chooses one show* method from four inputs: whether
 * the manager is ready, the FileDownloader status, whether the file or its temp file exists, and
 * whether the package is installed. The show* methods only change views.
 */
package com.jf.house.ui.adapter.down;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jf.commonlibs.base.AHBaseViewHolder;
import com.jf.commonlibs.utils.CommonUtil;
import com.jf.gxb.R;
import com.jf.house.dao.TasksManager;
import com.jf.house.dao.TasksUtils;
import com.jf.house.ui.bean.DownloadAppBen;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import logging.core.Logger;

import java.io.File;

/**
 * 下载管理列表
 */
public class AHDownloadManagerAdapter extends BaseQuickAdapter<DownloadAppBen, AHDownloadManagerAdapter.TaskItemViewHolder> {

    /**
     * The base class receives 0 as the layout id; the protected constructor limits creation to
     * subclasses and this package.
     */
    protected AHDownloadManagerAdapter() {
        super(0);
    }

    /**
     * Holder that remembers the download id of the task it is currently showing; setTaskId stores
     * only the id and does not keep the position argument.
     */
    public static class TaskItemViewHolder extends AHBaseViewHolder {
        public int taskId;

        public TaskItemViewHolder(View v) {
            super(v);
        }

        /**
         * Static accessor used by convert to key the updateViewHolder registration by this
         * holder's current task id.
         */
        public static int getTaskId(TaskItemViewHolder holder) {
            return holder.taskId;
        }

        public void setTaskId(int id, int position) {
            this.taskId = id;
        }
    }

    /**
     * Shared download listener that convert hands to replaceListener for each bound task whose
     * bean does not already hold this exact object.
     */
    public FileDownloadListener listener;

    @Override
    public void convert(TaskItemViewHolder helper, DownloadAppBen item) {
        // Rebinds only when getListener() is null or is not this adapter's listener object, so every row's
        // task reports to the single shared listener.
        if (item.getListener() == null || item.getListener() != listener) {
            FileDownloader.getImpl().replaceListener(item.getDownloadId(), listener);
        }
        // The model is read from TasksManager at the holder's layout position, while item comes
        // from the adapter's data. Logo and name are taken from item; id, url, path, package and
        // sizes are taken from model.
        DownloadAppBen model = TasksManager.getInstance().get(helper.getLayoutPosition());
        helper.setTaskId(model.getDownloadId(), helper.getLayoutPosition());
        // The holder is stored as the button's tag, so code that only has the button view can get
        // back the holder and its task id.
        helper.setTag(R.id.jf_ac_history_item_btn, helper);
        TasksManager.getInstance().updateViewHolder(TaskItemViewHolder.getTaskId(helper), helper);
        // The button is re-enabled on every bind because the not-ready branch disables it and
        // holders are recycled between rows.
        helper.setEnabled(R.id.jf_ac_history_item_btn, true);
        // Button clicks are routed through the adapter's item-child click listener rather than a
        // listener set here.
        helper.addOnClickListener(R.id.jf_ac_history_item_btn);

        Glide.with(mContext)
                .load(item.getLogo())
                .fitCenter()
                .into(((ImageView) helper.getView(R.id.jf_ac_history_item_icon)));
        helper.setText(R.id.jf_ac_history_item_appname, item.getName());

        // Until the manager reports ready, every row shows the waiting state with a disabled
        // button, whatever its download status.
        if (!TasksManager.getInstance().isReady()) {
            // Byte counts become whole megabytes by integer division by 1048576 (1024×1024); for
            // example, 3,500,000 bytes so far gives 3.
            showWaiting(helper, TasksManager.getInstance().getSoFar(model.getDownloadId()) / 1048576,
                    TasksManager.getInstance().getTotal(model.getDownloadId()) / 1048576);
            helper.setEnabled(R.id.jf_ac_history_item_btn, false);

        } else {
            int status = TasksManager.getInstance().getStatus(model.getDownloadId(), model.getUrl());
            Logger.log("初始化状态 = " + status);
            long soFar;
            double total;
            // Integer division truncates: 12,900,000 bytes gives 12, not 12.3.
            soFar = TasksManager.getInstance().getSoFar(model.getDownloadId()) / 1048576;
            // Below one megabyte the whole-megabyte total is 0, so getTotal() is used as the size
            // instead.
            if (TasksManager.getInstance().getTotal(model.getDownloadId()) / 1048576 == 0) {
                total = model.getTotal();
            } else {
                total = TasksManager.getInstance().getTotal(model.getDownloadId()) / 1048576;
            }
            //若文件状态为等待、已开始、连接中需要显示为等待状态
            if (status == FileDownloadStatus.connected
                    || status == FileDownloadStatus.pending
                    || status == FileDownloadStatus.started) {
                showWaiting(helper, soFar, total);
            } else if ((new File(model.getPath()).exists()
                    || new File(FileDownloadUtils.getTempPath(model.getPath())).exists())
                    && status != FileDownloadStatus.INVALID_STATUS) {
                // This branch is reached only when the target file or its temp file is on disk and
                // the status is not INVALID_STATUS.
                if (status == FileDownloadStatus.completed) {
                    // Ready rows never show 0M; getTotal() is used when the computed total is zero.
                    if (total == 0) {
                        showReady(helper, model.getTotal());
                    } else {
                        showReady(helper, total);
                    }
                } else if (status == FileDownloadStatus.progress) {
                    showAccelerating(helper, soFar, total);
                } else if (status == FileDownloadStatus.paused) {
                    showPaused(helper, soFar, total);
                } else {
                    // Any other valid status, such as error or warn, is shown through showStatus
                    // with the current sizes.
                    showStatus(helper, status, soFar, total);
                    Logger.log("来自==========其他--");
                }
            } else {
                //文件不存在或状态无效：已安装显示准备状态，否则显示当前状态
                if (CommonUtil.isInstall(mContext, model.getPackageName())) {
                    if (total == 0) {
                        showReady(helper, model.getTotal());
                    } else {
                        showReady(helper, total);
                    }
                    Logger.log("已经安装 = " + model.getPackageName());
                } else {
                    // With no file and no installed package, zeros are passed so that showStatus
                    // hides the progress bar and shows the placeholder speed text.
                    showStatus(helper, status, 0, 0);
                    Logger.log("本地文件不存在");
                }
            }
        }
    }

    /**
     * The count follows the manager's task list rather than mData, keeping it aligned with the
     * position lookup in convert.
     */
    @Override
    public int getItemCount() {
        return TasksManager.getInstance().getTaskCounts();
    }

    /**
     * setGone with true makes the speed and progress views visible. Progress is sofar/total×100,
     * truncated: 3 of 12 gives 25.
     */
    public void showWaiting(AHBaseViewHolder helper, long sofar, double total) {
        helper.setText(R.id.jf_ac_history_item_status, "等待下载");
        helper.setText(R.id.jf_ac_history_item_speed, "等待获取");
        helper.setGone(R.id.jf_ac_history_item_speed, true);
        helper.setGone(R.id.jf_ac_history_item_progressBar, true);
        TasksUtils.changeTextColor(mContext, (TextView) helper.getView(R.id.jf_ac_history_item_btn), FileDownloadStatus.pending);
        helper.setProgress(R.id.jf_ac_history_item_progressBar, (int) ((float) sofar / (float) total * 100F), 100);
    }

    /**
     * The label joins a long and a double, so 3 and 12.0 display as "3M/12.0M".
     */
    public void showAccelerating(AHBaseViewHolder helper, long sofar, double total) {
        helper.setText(R.id.jf_ac_history_item_status, "高速引擎加速中");
        helper.setText(R.id.jf_ac_history_item_speed, sofar + "M/" + total + "M");
        helper.setGone(R.id.jf_ac_history_item_speed, true);
        helper.setGone(R.id.jf_ac_history_item_progressBar, true);
        TasksUtils.changeTextColor(mContext, (TextView) helper.getView(R.id.jf_ac_history_item_btn), FileDownloadStatus.progress);
        helper.setProgress(R.id.jf_ac_history_item_progressBar, (int) ((float) sofar / (float) total * 100F), 100);

    }

    /**
     * Same layout as the accelerating state, but with the paused status text and the paused button
     * color.
     */
    public void showPaused(AHBaseViewHolder helper, long sofar, double total) {
        helper.setText(R.id.jf_ac_history_item_status, "已暂停");
        helper.setText(R.id.jf_ac_history_item_speed, sofar + "M/" + total + "M");
        helper.setGone(R.id.jf_ac_history_item_speed, true);
        helper.setGone(R.id.jf_ac_history_item_progressBar, true);
        TasksUtils.changeTextColor(mContext, (TextView) helper.getView(R.id.jf_ac_history_item_btn), FileDownloadStatus.paused);
        helper.setProgress(R.id.jf_ac_history_item_progressBar, (int) ((float) sofar / (float) total * 100F), 100);
    }

    /**
     * Unlike the other show* methods, this one never calls changeTextColor; instead it sets the
     * button's text directly to a restart label.
     */
    public void showStatus(final AHBaseViewHolder helper, int status, long sofar, double total) {
        Logger.log("当前状态status = " + status);
        Logger.log("当前状态 sofar= " + sofar);
        Logger.log("当前状态 total= " + total);
        // When either value is not positive (for example the 0, 0 call from convert), the progress
        // bar is hidden and reset to 0.
        if (!(sofar > 0 && total > 0)) {
            helper.setGone(R.id.jf_ac_history_item_speed, true);
            helper.setGone(R.id.jf_ac_history_item_progressBar, false);
            helper.setProgress(R.id.jf_ac_history_item_progressBar, 0, 100);
            helper.setText(R.id.jf_ac_history_item_speed, "等待获取");
        } else {
            helper.setProgress(R.id.jf_ac_history_item_progressBar, (int) ((float) sofar / (float) total * 100F), 100);
            helper.setText(R.id.jf_ac_history_item_speed, sofar + "M/" + total + "M");
            helper.setGone(R.id.jf_ac_history_item_speed, true);
            helper.setGone(R.id.jf_ac_history_item_progressBar, true);
        }
        // Only error and warn read as a failure; every other status passed in reads as waiting.
        if (status == FileDownloadStatus.error || status == FileDownloadStatus.warn) {
            helper.setText(R.id.jf_ac_history_item_status, "下载失败");
        } else {
            helper.setText(R.id.jf_ac_history_item_status, "等待下载");
        }
        helper.setText(R.id.jf_ac_history_item_btn, "重新开始");
    }

    /**
     * Shows the size as the status text, for example 12.0 as "12.0M", and hides both the speed and
     * progress views.
     */
    public void showReady(AHBaseViewHolder helper, double total) {
        helper.setText(R.id.jf_ac_history_item_status, total + "M");
        helper.setGone(R.id.jf_ac_history_item_speed, false);
        helper.setGone(R.id.jf_ac_history_item_progressBar, false);
        TasksUtils.changeTextColor(mContext, (TextView) helper.getView(R.id.jf_ac_history_item_btn), FileDownloadStatus.completed);
    }
}
