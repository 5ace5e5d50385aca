/*
 * Manages downloads for the whole process on top of FileDownloader. It starts APK downloads into
 * PATH, keeps the task list loaded from TasksManagerDBController in modelList, and copies status
 * changes into that database. fileDownloadListener is the default callback for a task: each event
 * first writes its status through updateTaskStatus, which skips repeats per task, then goes on to
 * the single TaskDownloadListener, if one is set. taskSparseArray separately maps task ids to task
 * objects so list rows can attach their view holder as the task tag. Entries older than TIME_OUT
 * hours are purged from list and database when the singleton is built.
 */
package com.jf.house.dao;

import android.os.Environment;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;

import com.jf.commonlibs.base.AHBaseViewHolder;
import com.jf.commonlibs.utils.TimeUtils;
import com.jf.house.ui.bean.DownloadAppBen;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadConnectListener;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import logging.core.Logger;

import java.util.Iterator;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 类描述：下载管理
 */
public class TasksManager {

    /**
     * Holder idiom: INSTANCE is built on the first getInstance call, and the JVM's class
     * initialisation runs the constructor only once, even under concurrent calls.
     */
    public static final class HolderClass {
        public static final TasksManager INSTANCE = new TasksManager();
    }

    public static TasksManager getInstance() {
        return HolderClass.INSTANCE;
    }

    /**
     * Hours; compared with the span clearTimeOutTask computes in units of 3600000 ms.
     */
    public static final int TIME_OUT = 24*7;//一周的时间
    /**
     * Fixed at class load from the external storage root; getPath puts every download here.
     */
    public static final String PATH = Environment
            .getExternalStorageDirectory().getAbsolutePath() + "/JFDown";
    public SparseArray<BaseDownloadTask> taskSparseArray = new SparseArray<>();//任务列表
    /**
     * Holds at most one outer listener; setTaskDownloadListener replaces it, and null turns
     * forwarding off.
     */
    public TaskDownloadListener taskDownloadListener;
    public FileDownloadConnectListener listener;
    /**
     * -20, the value of a task not yet seen, matches none of the status codes the listener writes,
     * so a task's first update always reaches the database.
     */
    private final SparseIntArray lastStatusById = new SparseIntArray();//每个任务上一次状态

    /**
     * Used for each task whose caller passes no listener to addTask. A caller's own listener
     * bypasses it, so that task's status is not written to the database by this class.
     */
    public FileDownloadListener fileDownloadListener = new FileDownloadListener() {//下载状态监听
        @Override
        public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            Logger.info("taskmanager   pending");
            updateTaskStatus(FileDownloadStatus.pending, task.getId());
            if (taskDownloadListener != null) {
                taskDownloadListener.pending(task, soFarBytes, totalBytes);
            }
        }

        @Override
        public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            Logger.info("taskmanager   progress");
            updateTaskStatus(FileDownloadStatus.progress, task.getId());//开始获取数据
            if (taskDownloadListener != null) {
                taskDownloadListener.progress(task, soFarBytes, totalBytes);
            }
        }

        @Override
        public void completed(BaseDownloadTask task) {
            Logger.info("taskmanager   completed");
            updateTaskStatus(FileDownloadStatus.completed, task.getId());

            if(taskDownloadListener!=null){
                taskDownloadListener.completed(task);
            }
        }

        @Override
        public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            Logger.info("taskmanager   paused");
            updateTaskStatus(FileDownloadStatus.paused, task.getId());
            if (taskDownloadListener != null) {
                taskDownloadListener.paused(task, soFarBytes, totalBytes);
            }

        }

        @Override
        public void error(BaseDownloadTask task, Throwable e) {
            Logger.info("taskmanager   error");
            updateTaskStatus(FileDownloadStatus.error, task.getId());
            if (taskDownloadListener != null) {
                taskDownloadListener.error(task, e);
            }
        }

        @Override
        public void warn(BaseDownloadTask task) {
            Logger.info("taskmanager   warn");
            updateTaskStatus(FileDownloadStatus.warn, task.getId());
            if (taskDownloadListener != null) {
                taskDownloadListener.warn(task);
            }
        }
    };

    public TasksManagerDBController dbController = new TasksManagerDBController();
    /**
     * Field initialisers run before the constructor body, so dbController and this list are ready
     * when the constructor calls clearTimeOutTask.
     */
    public List<DownloadAppBen> modelList = dbController.getAllTasks();


    private TasksManager() {
        Logger.info("保存路径  ： " + PATH);
        clearTimeOutTask();
    }

    public void onDestroy() {
        releaseTask();
    }

    /**
     * Returns null for a null ben or an empty url. The task is created and started on every call.
     * A database row is added and "download_task_manager" is posted only when no entry with this
     * url's id exists yet. If the insert fails, ben becomes null and null is returned while the
     * download keeps running.
     */
    public DownloadAppBen addTask(DownloadAppBen ben, FileDownloadListener listener) {
        if (ben == null || TextUtils.isEmpty(ben.getUrl())){
            Logger.debug("任务下载失败，请检查下载链接是否正确");
            return null;
        }
        if (listener == null) {//优先使用传递的监听
            listener = fileDownloadListener;
        }
        // The path must be set before dbController.addTask, which derives the download id from url
        // and path.
        ben.setPath(getPath(ben.getUrl()));
        ben.setListener(listener);
        // Allows one automatic retry and up to 100 progress callbacks over the download.
        BaseDownloadTask task = FileDownloader.getImpl().create(ben.getUrl())
                .setPath(ben.getPath())
                .setAutoRetryTimes(1)
                .setCallbackProgressTimes(100)
                .setListener(listener);
        addTaskForViewHolder(task);
        task.start();
        if (!inTask(ben.getUrl())) {//任务列表中无此任务，才添加
            ben = dbController.addTask(ben);
            if (ben != null) {
                modelList.add(ben);
            }
            EventBus.getDefault().post(modelList, "download_task_manager");
        }

        return ben;
    }

    public DownloadAppBen get(int position) {
        return modelList.get(position);
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller affect this manager.
     */
    public List<DownloadAppBen> getAllTasks() {
        return modelList;
    }

    /**
     * Walks modelList with an iterator so entries can be removed during the loop; each removed
     * entry's row is also deleted by download id. Example: with TIME_OUT 168, a span of 200
     * removes the entry and a span of 100 keeps it. A time that fails Long.parseLong ends the
     * whole scan, leaving later entries for the next run.
     */
    public void clearTimeOutTask() {
        try {
                if (modelList != null && modelList.size()>0){
                    Iterator<DownloadAppBen> it =modelList.iterator();
                    while(it.hasNext()){
                        DownloadAppBen ben= it.next();
                        long timespan=TimeUtils.getTimeSpan(System.currentTimeMillis(),Long.parseLong(ben.getTime()),3600000);
                        Logger.info("时间差："+ timespan);
                        if (timespan >=TIME_OUT) {
                            it.remove();
                            dbController.deleteTimeoutData(ben.getDownloadId());
                        }
                    }
                }
        }catch (NumberFormatException e){
            e.printStackTrace();
        }

    }

    public void deleteDownloadFile(String url, int id) {
        try {
            FileDownloader.getImpl().clear(id, url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The id comes from getDownloadID, so it matches the downloadID that addTask stores in the
     * database row.
     */
    public int getStatus(String url) {
        return FileDownloader.getImpl().getStatus(getDownloadID(url), getPath(url));
    }

    public int getStatus(int id, String path) {
        return FileDownloader.getImpl().getStatus(id, getPath(path));
    }

    /**
     * Requests a bind when the service is not connected, then reports the connection state as it
     * stands on return.
     */
    public boolean isReady() {
        if (!FileDownloader.getImpl().isServiceConnected()) {
            FileDownloader.getImpl().bindService();
        }
        return FileDownloader.getImpl().isServiceConnected();
    }

    public boolean isDownloaded(int status) {
        return status == FileDownloadStatus.completed;
    }

    public long getTotal(int id) {
        return FileDownloader.getImpl().getTotal(id);
    }

    public long getSoFar(int id) {
        return FileDownloader.getImpl().getSoFar(id);
    }

    /**
     * Counts only tasks still in taskSparseArray, that is, added by addTask or
     * addTaskForViewHolder and not yet removed or released.
     */
    public int getRuningTaskCount() {
        int count = 0;
        for (int i = 0; i < taskSparseArray.size(); i++) {
            if (taskSparseArray.valueAt(i).isRunning()) count++;
        }
        return count;
    }

    public void pauseAll() {
        FileDownloader.getImpl().pauseAll();
    }

    public void pause(FileDownloadListener listener) {
        FileDownloader.getImpl().pause(listener);
    }

    /**
     * Same formula as inTask and TasksManagerDBController.addTask, which lets these ids match
     * database rows.
     */
    public int getDownloadID(String url) {
        return FileDownloadUtils.generateId(url, getPath(url));
    }

    public int getTaskCounts() {
        return modelList.size();
    }

    /**
     * The name comes from generateFileName(url) plus ".apk", so the same url always maps to the
     * same file and id.
     */
    public String getPath(String url) {
        return PATH + "/" + FileDownloadUtils.generateFileName(url) + ".apk";
    }

    public void pause(int id) {
        FileDownloader.getImpl().pause(id);
    }

    public boolean inTask(String url) {
        int id = FileDownloadUtils.generateId(url, getPath(url));
        DownloadAppBen ben = getById(id);
        return (ben != null);
    }

    /**
     * Linear scan returning the first match, or null when none matches.
     */
    public DownloadAppBen getByPackageName(String packageName) {
        for (DownloadAppBen ben : modelList) {
            if (ben.getPackageName().equals(packageName)) {
                return ben;
            }
        }
        return null;
    }

    public DownloadAppBen getById(int id) {
        for (DownloadAppBen ben : modelList) {
            if (ben.getDownloadId() == id) {
                return ben;
            }
        }

        return null;
    }

    public void setTaskDownloadListener(TaskDownloadListener taskDownloadListener) {
        this.taskDownloadListener = taskDownloadListener;
    }

    public void addTaskForViewHolder(BaseDownloadTask task) {
        taskSparseArray.put(task.getId(), task);//ViewHolder处理任务
    }

    /**
     * The holder becomes the task's tag; ids not in taskSparseArray are ignored.
     */
    public void updateViewHolder(int id, AHBaseViewHolder holder) {
        BaseDownloadTask task = taskSparseArray.get(id);
        if (task == null) {
            return;
        }
        task.setTag(holder);
    }

    public void removeTaskForViewHolder(int id) {
        taskSparseArray.remove(id);
    }

    /**
     * Only clears the id-to-task map; running downloads are not paused here.
     */
    public void releaseTask() {
        taskSparseArray.clear();
    }


    public void updateTaskStatus(int status, int id) {
        // The previous status is tracked per task id, so the write is skipped only when the
        // previous call for the same task had the same status.
        if (lastStatusById.get(id, -20) != status) {//上一次状态跟最新状态不同才赋值修改数据库标志
            dbController.updateTaskStatus(status, id);
            lastStatusById.put(id, status);
        }
    }

    /**
     * The second argument is stored in the database's total column.
     */
    public void updateTask(int status, int success, int id) {
        dbController.updateTask(status, success, id);
    }

    //==============下载状态接口=======================
    public interface TaskDownloadListener {
        /**
         * Called after fileDownloadListener has passed the status to updateTaskStatus; the same
         * order holds for the other five methods.
         */
        void pending(BaseDownloadTask task, int soFarBytes, int totalBytes);

        void progress(BaseDownloadTask task, int soFarBytes, int totalBytes);

        void completed(BaseDownloadTask task);

        void paused(BaseDownloadTask task, int soFarBytes, int totalBytes);

        void error(BaseDownloadTask task, Throwable e);

        void warn(BaseDownloadTask task);
    }

}
