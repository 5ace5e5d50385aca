/*
 * Downloads info.url into info.path over HttpURLConnection and reports each written chunk,
 * completion or failure to the DownloadCallback. It resumes from info.downloaded with a Range
 * request when the server honours it. It mutates the DownloadInfo it was given, so observers see
 * one object with a growing downloaded count.
 */
package app.download.task;

import android.util.Log;

import com.jf.house.service.download.DownloadInfo;

import com.jess.arms.utils.ArmsUtils;

import logging.core.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class DownloadTask implements Runnable {

    public final String tag = DownloadTask.class.getSimpleName();
    public DownloadInfo info;
    public DownloadCallback callback;

    public DownloadTask(DownloadInfo info, DownloadCallback callback) {
        this.info = info;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (info == null) {
            // A null info counts as an immediate completion, not an error.
            if (callback != null) callback.complete();
            return;
        }
        InputStream inStream = null;
        RandomAccessFile outStream = null;
        try {
            // create connection
            URL url = new URL(info.url);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.addRequestProperty("connection", "close");
            // set download range
            if (info.downloaded > 0) {
                // E.g. downloaded 4096 and totalSize 10000 send bytes=4096-10000.
                urlConnection.setRequestProperty("Range", "bytes=" + info.downloaded + "-" + info.totalSize);
            }
            urlConnection.connect();
            // A server that ignores Range answers with the full body, so the count resets to zero
            // and writing restarts at offset 0.
            if (info.downloaded > 0 && urlConnection.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
                info.downloaded = 0;
            }
            inStream = urlConnection.getInputStream();
            // rwd writes file content synchronously to storage
            outStream = new RandomAccessFile(info.path, "rwd");
            // Resumed data lands right after the bytes already on disk.
            outStream.seek(info.downloaded);
            int len;
            byte[] buff = new byte[1024];
            while ((len = inStream.read(buff)) != -1) {
                outStream.write(buff, 0, len);
                info.downloaded += len;
                // Called after every chunk of up to 1024 bytes, with the same info object.
                callback.onProgress(info);
            }
            callback.complete();
        } catch (MalformedURLException e) {
            Logger.debug(tag, Log.getStackTraceString(e));
            callback.error(e);
        } catch (Exception e) {
            Logger.debug(tag, Log.getStackTraceString(e));
            callback.error(e);
        } finally {
            // Streams are closed here on every path; close failures are only logged.
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (IOException e) {
                    Logger.debug(ArmsUtils.class.getSimpleName(), Log.getStackTraceString(e));
                }
            }
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (IOException e) {
                    Logger.debug(ArmsUtils.class.getSimpleName(), Log.getStackTraceString(e));
                }
            }
        }
    }
}
