/*
 * Shows download tasks as list rows and keeps each row in step with FileDownloader. convert draws
 * a row from its DownloadAppBen, registers the row holder with TasksManager and points the task's
 * callbacks at the shared downloadListener. handleButtonClick handles a click on the row's button
 * and pauses, restarts, installs or opens according to the button's label. The listener receives
 * the download callbacks, maps each task back to its row through the task tag, redraws the row
 * with one of the show…State methods and records the new status in TasksManager. Sizes are shown
 * in megabytes, computed by dividing byte counts by 1024 twice.
 */
package com.jf.house.ui.adapter.down;

import android.app.Activity;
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
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.util.FileDownloadHelper;

import app.download.task.AppUpdateManager;

import logging.core.Logger;

import java.util.List;

/**
 * 下载管理
 */

public class AHDownManagerAdapter extends BaseQuickAdapter<DownloadAppBen, AHDownManagerAdapter.TaskItemViewHolder> {

    /**
     * One listener serves every task, and findHolder uses the task's tag to decide which row an
     * event belongs to. It is assigned in the instance initializer at the end of the class.
     */
    public FileDownloadListener downloadListener;

    /**
     * The row count does not come from data, because getItemCount asks TasksManager. Clicks still
     * index into data by position.
     */
    public AHDownManagerAdapter(int layoutResId, List<DownloadAppBen> data) {
        super(layoutResId, data);
    }

    /**
     * 点击事件
     *
     * @param view 控件
     */
    public void handleButtonClick(Activity context, View view) {
        // convert sets this tag on the button. A button that has never been bound has no tag, and
        // its click is ignored.
        if (view.getTag() == null) {
            return;
        }
        TaskItemViewHolder holder = (TaskItemViewHolder) view.getTag();
        // dataPosition is the layout position recorded at bind time, so this reads the bean that
        // was at that position when the row was last drawn.
        DownloadAppBen ben = mData.get(TaskItemViewHolder.getDataPosition(holder));
        TextView button = (TextView) view;
        CharSequence text = button.getText();
        // Dispatch goes by the button's current text. Text that matches none of the six labels
        // below falls through and does nothing.
        if (text.equals("暂停")) {
            //暂停
            FileDownloader.getImpl().pause(TaskItemViewHolder.getTaskId(holder));
        } else if (text.equals("继续") || text.equals("重新开始") || text.equals("等待中")) {
            //继续
            final String path = ben.getPath();
            // A fresh task is built from the bean's url and path every time.
            // setCallbackProgressTimes(100) limits progress callbacks to about 100 over the whole
            // download, and every event goes to the shared listener.
            final BaseDownloadTask task = FileDownloader.getImpl().create(ben.getUrl())
                    .setPath(path)
                    .setCallbackProgressTimes(100)
                    .setListener(downloadListener);
            // Both TasksManager calls come before start, so the manager knows the task and its row
            // before any callback for it can arrive.
            TasksManager.getInstance().addTaskForViewHolder(task);
            TasksManager.getInstance().updateViewHolder(TaskItemViewHolder.getTaskId(holder), holder);
            task.start();
        } else if (text.equals("打开") || text.equals("安装")) {
            //安装
            AppUpdateManager.installOrOpen(context, ben.getPath(), ben.getPackageName());
        }
    }

    @Override
    public void convert(TaskItemViewHolder holder, DownloadAppBen bean) {
        // Records the task id and layout position that handleButtonClick and findHolder depend on.
        holder.bind(bean.getDownloadId(), holder.getLayoutPosition(), bean.getPackageName(), bean.getPath());
        // Stores the holder itself as the button's tag, which is how handleButtonClick gets back
        // to the task id and data position.
        holder.setTag(R.id.jf_ac_history_item_btn, holder);
        TasksManager.getInstance().updateViewHolder(TaskItemViewHolder.getTaskId(holder), holder);
        // Replacing the listener makes the callbacks of an already running download with this id
        // reach this adapter's listener.
        FileDownloader.getImpl().replaceListener(bean.getDownloadId(), downloadListener);
        holder.setEnabled(R.id.jf_ac_history_item_btn, true);
        holder.addOnClickListener(R.id.jf_ac_history_item_btn);
        Glide.with(mContext).load(bean.getLogo()).fitCenter().into((ImageView) holder.getView(R.id.jf_ac_history_item_icon));
        holder.setText(R.id.jf_ac_history_item_appname, bean.getName());
        // Until TasksManager reports ready, only the icon and name are refreshed, and the status
        // views keep whatever they last showed.
        if (TasksManager.getInstance().isReady()) {
            int status = bean.getStatus();
            // Integer division gives whole megabytes. For example, 5,500,000 bytes becomes
            // 5,500,000/1024 = 5371, then 5371/1024 = 5.
            long soFar = TasksManager.getInstance().getSoFar(bean.getDownloadId()) / 1024 / 1024;
            // A stored total of 0 means the size is not known yet, so the manager's byte total,
            // converted to megabytes, is used instead.
            double total = bean.getTotal() == 0 ? TasksManager.getInstance().getTotal(bean.getDownloadId()) / 1024 / 1024 : bean.getTotal();
            // The branches are tried in order. An installed package shows the completed state even
            // when its status is error or warn, because that test comes first. Any status not
            // listed leaves the status views unchanged.
            if (status == FileDownloadStatus.pending || status == FileDownloadStatus.started || status == FileDownloadStatus.connected) {
                showWaitingState(holder, soFar, total);
            } else if (status == FileDownloadStatus.progress) {
                showDownloadingState(holder, soFar, total);
            } else if (status == FileDownloadStatus.paused) {
                showPausedState(holder, soFar, total);
            } else if (status == FileDownloadStatus.completed || CommonUtil.isInstall(mContext, bean.getPackageName())) {
                showCompletedState(holder, total);
            } else if (status == FileDownloadStatus.error || status == FileDownloadStatus.warn) {
                showErrorState(holder, status);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The number of rows follows TasksManager's task count rather than the size of the
        // adapter's list.
        return TasksManager.getInstance().getTaskCounts();
    }

    /**
     * Remembers which task id and data index the row was last bound to. findHolder compares taskId
     * with the callback's task to detect a holder that has been reused for another task.
     */
    public static class TaskItemViewHolder extends AHBaseViewHolder {
        public int dataPosition;
        public int taskId;

        public TaskItemViewHolder(View view) {
            super(view);
        }

        public static int getTaskId(TaskItemViewHolder holder) {
            return holder.taskId;
        }

        public static int getDataPosition(TaskItemViewHolder holder) {
            return holder.dataPosition;
        }

        public void bind(int taskId, int position, String packageName, String path) {
            this.taskId = taskId;
            this.dataPosition = position;
        }
    }

    /**
     * 已下载完成
     *
     * @param holder 父控件
     * @param total  总大小
     */
    public void showCompletedState(AHBaseViewHolder holder, double total) {
        // A total of 0 is shown as an unknown size. Otherwise the double is printed as is, so 12
        // shows as "12.0M". Passing false to setGone hides the speed text and the progress bar.
        holder.setText(R.id.jf_ac_history_item_status, total == 0 ? "未知大小" : total + "M");
        holder.setGone(R.id.jf_ac_history_item_speed, false);
        holder.setGone(R.id.jf_ac_history_item_progressBar, false);
        TextView btn = holder.getView(R.id.jf_ac_history_item_btn);
        TasksUtils.changeTextColor(mContext, btn, FileDownloadStatus.completed);
    }

    /**
     * 下载错误状态
     *
     * @param status FileDownloadStatus.error or FileDownloadStatus.warn
     */
    public void showErrorState(AHBaseViewHolder holder, int status) {
        // Resets the bar to 0 and writes the placeholder and failure texts without changing
        // visibility, so views hidden by an earlier completed state stay hidden.
        holder.setProgress(R.id.jf_ac_history_item_progressBar, 0, 100);
        holder.setText(R.id.jf_ac_history_item_speed, "等待获取");
        holder.setText(R.id.jf_ac_history_item_status, "下载失败");
        TextView btn = holder.getView(R.id.jf_ac_history_item_btn);
        TasksUtils.changeTextColor(mContext, btn, status);
    }

    /**
     * @param holder 父控件
     * @param soFar  下载完成大小
     * @param total  总大小
     */
    public void showPausedState(AHBaseViewHolder holder, long soFar, double total) {
        holder.setText(R.id.jf_ac_history_item_status, "已暂停");
        holder.setText(R.id.jf_ac_history_item_speed, soFar + "M" + "/" + total + "M");
        holder.setGone(R.id.jf_ac_history_item_speed, true);
        holder.setGone(R.id.jf_ac_history_item_progressBar, true);
        TextView btn = holder.getView(R.id.jf_ac_history_item_btn);
        TasksUtils.changeTextColor(mContext, btn, FileDownloadStatus.paused);
        // Only the ratio soFar/total reaches the bar, so the two values only need to share a unit.
        // For example, soFar 30 and total 120.0 give (int)(0.25 * 100) = 25. A total of 0 makes
        // the float result NaN, which casts to 0, or infinite, which casts to Integer.MAX_VALUE.
        holder.setProgress(R.id.jf_ac_history_item_progressBar, (int) ((float) soFar / (float) total * 100.0F), 100);
    }

    /**
     * 等待状态
     */
    public void showWaitingState(AHBaseViewHolder holder, long soFar, double total) {
        holder.setText(R.id.jf_ac_history_item_status, "等待下载");
        holder.setText(R.id.jf_ac_history_item_speed, "等待获取");
        holder.setGone(R.id.jf_ac_history_item_speed, true);
        holder.setGone(R.id.jf_ac_history_item_progressBar, true);
        TextView btn = holder.getView(R.id.jf_ac_history_item_btn);
        TasksUtils.changeTextColor(mContext, btn, FileDownloadStatus.pending);
        // Uses the same ratio as the other states. The pending callback passes raw bytes and the
        // connected callback passes megabytes, and both give the same percentage.
        holder.setProgress(R.id.jf_ac_history_item_progressBar, (int) ((float) soFar / (float) total * 100.0F), 100);
    }

    /**
     * 下载中
     */
    public void showDownloadingState(AHBaseViewHolder holder, long soFar, double total) {
        holder.setText(R.id.jf_ac_history_item_status, "高速引擎加速中");
        holder.setText(R.id.jf_ac_history_item_speed, soFar + "M" + "/" + total + "M");
        holder.setGone(R.id.jf_ac_history_item_speed, true);
        holder.setGone(R.id.jf_ac_history_item_progressBar, true);
        TextView btn = holder.getView(R.id.jf_ac_history_item_btn);
        TasksUtils.changeTextColor(mContext, btn, FileDownloadStatus.progress);
        holder.setProgress(R.id.jf_ac_history_item_progressBar, (int) ((float) soFar / (float) total * 100.0F), 100);
    }

    {
        // An instance initializer runs in every constructor right after the superclass
        // constructor, so downloadListener is set before any row is bound or clicked.
        downloadListener = new FileDownloadSampleListener() {

            // Returns the row holder stored as the task's tag only while that holder is still
            // bound to this task id. For a holder rebound to another task it returns null, and
            // each callback then returns early, updating neither the row nor the TasksManager
            // status.
            public final AHDownManagerAdapter.TaskItemViewHolder findHolder(BaseDownloadTask task) {
                TaskItemViewHolder tag = (AHDownManagerAdapter.TaskItemViewHolder) task.getTag();
                if (TaskItemViewHolder.getTaskId(tag) != task.getId()) {
                    return null;
                }
                return tag;
            }

            @Override
            public void started(BaseDownloadTask task) {
                super.started(task);
                TaskItemViewHolder targetViewHolder = findHolder(task);
                if (targetViewHolder == null) {
                    return;
                }
                // Only the status changes here. The row's look is left for connected, progress and
                // the other callbacks to update.
                TasksManager.getInstance().updateTaskStatus(FileDownloadStatus.started, task.getId());
            }

            @Override
            public void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, final int totalBytes) {
                super.connected(task, etag, isContinue, soFarBytes, totalBytes);
                TaskItemViewHolder targetViewHolder = findHolder(task);
                if (targetViewHolder == null) {
                    return;
                }
                //等待连接中
                showWaitingState(targetViewHolder, soFarBytes / 1024 / 1024, totalBytes / 1024 / 1024);
                TasksManager.getInstance().updateTaskStatus(FileDownloadStatus.connected, task.getId());
            }

            @Override
            public void progress(final BaseDownloadTask task, final int soFarBytes, final int totalBytes) {
                TaskItemViewHolder targetViewHolder = findHolder(task);
                if (targetViewHolder == null) {
                    return;
                }
                //进度刷新
                showDownloadingState(targetViewHolder, soFarBytes / 1024 / 1024, Math.round(totalBytes / 1024.0 / 102.4) / 10.0);
                // The bar is set again from exact bytes, because the whole-megabyte soFar above
                // stays 0 through the first megabyte and only moves in coarse steps.
                targetViewHolder.setProgress(R.id.jf_ac_history_item_progressBar, (int) ((float) soFarBytes / (float) totalBytes * 100.0F), 100);
                Logger.log("下载管理持续刷新");
                // A stored total of 0 is filled in once, in whole megabytes. After that, convert
                // and the completed state read a known size.
                if (TasksManager.getInstance().getById(task.getId()).getTotal() == 0) {
                    TasksManager.getInstance().updateTask(FileDownloadStatus.progress, totalBytes / 1024 / 1024, task.getId());
                }
            }

            @Override
            public void error(BaseDownloadTask task, Throwable e) {
                TaskItemViewHolder targetViewHolder = findHolder(task);
                if (targetViewHolder == null) {
                    return;
                }
                Logger.log("来自error----------------------" + e.toString());
                showErrorState(targetViewHolder, FileDownloadStatus.error);
                // The task is dropped from TasksManager's view-holder tracking. A retry goes
                // through handleButtonClick, which creates and registers a new task.
                TasksManager.getInstance().removeTaskForViewHolder(task.getId());
            }

            @Override
            public void warn(BaseDownloadTask task) {
                TaskItemViewHolder targetViewHolder = findHolder(task);
                if (targetViewHolder == null) {
                    return;
                }
                Logger.log("来自  warn----------------------");
                // Handled the same way as error, except that warn is passed on for the button
                // styling.
                showErrorState(targetViewHolder, FileDownloadStatus.warn);
                TasksManager.getInstance().removeTaskForViewHolder(task.getId());
            }

            @Override
            public void completed(BaseDownloadTask task) {
                final TaskItemViewHolder targetViewHolder = findHolder(task);
                if (targetViewHolder == null) {
                    return;
                }
                //完成
                showCompletedState(targetViewHolder, TasksManager.getInstance().getById(task.getId()).getTotal());
                TasksManager.getInstance().updateTaskStatus(FileDownloadStatus.completed, task.getId());
                TasksManager.getInstance().removeTaskForViewHolder(task.getId());
                // After the status and tracking are updated, the file goes to installOrOpen with
                // the application context, since this callback has no activity. The path is looked
                // up by url and the package name by task id.
                AppUpdateManager.installOrOpen(FileDownloadHelper.getAppContext(), TasksManager.getInstance().getPath(task.getUrl()), TasksManager.getInstance().getById(task.getId()).getPackageName());
            }

            @Override
            public void paused(BaseDownloadTask task, int soFarBytes, final int totalBytes) {
                //暂停
                TaskItemViewHolder targetViewHolder = findHolder(task);
                if (targetViewHolder == null) {
                    return;
                }
                // The status is recorded before the row is redrawn. The size texts use the same
                // whole-megabyte and one-decimal rounding as progress, and the bar is again set
                // from exact bytes.
                TasksManager.getInstance().updateTaskStatus(FileDownloadStatus.paused, task.getId());
                showPausedState(targetViewHolder, soFarBytes / 1024 / 1024, Math.round(totalBytes / 1024.0 / 102.4) / 10.0);
                targetViewHolder.setProgress(R.id.jf_ac_history_item_progressBar, (int) ((float) soFarBytes / (float) totalBytes * 100.0F), 100);
                // Pausing ends the tracking of this task object. Continuing later builds a new
                // task in handleButtonClick.
                TasksManager.getInstance().removeTaskForViewHolder(task.getId());
            }

            @Override
            public void pending(BaseDownloadTask task, final int soFarBytes, final int totalBytes) {
                //等待
                TaskItemViewHolder targetViewHolder = findHolder(task);
                if (targetViewHolder == null) {
                    return;
                }
                TasksManager.getInstance().updateTaskStatus(FileDownloadStatus.pending, task.getId());
                // Raw byte counts are passed here. showWaitingState uses only their ratio for the
                // bar, so no conversion is needed.
                showWaitingState(targetViewHolder, soFarBytes, totalBytes);
            }
        };
    }
}
