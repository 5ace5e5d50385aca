/*
 * Receives the in-progress DownloadInfo, completion, or the failure from DownloadTask.
 */
package app.download.task;

import com.jf.house.service.download.DownloadInfo;

public interface DownloadCallback {

    void onProgress(DownloadInfo info);

    void complete();

    void error(Throwable throwable);
}
