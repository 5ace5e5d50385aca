/*
 * Carries one download's state between components as a Parcelable: writeToParcel and the Parcel
 * constructor move the same five fields in the same order.
 */
package com.jf.house.service.download;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One download: its address, total size, target file, bytes done so far and DownloadStatus value.
 */
public class DownloadInfo implements Parcelable {

    public String url;
    public long totalSize;
    public String path;
    public long downloaded;
    public int status;

    public DownloadInfo() {
    }

    /**
     * Reads url, totalSize, path, downloaded and status in exactly the order writeToParcel writes
     * them. Changing either order without the other shifts every later field.
     */
    protected DownloadInfo(Parcel in) {
        url = in.readString();
        totalSize = in.readLong();
        path = in.readString();
        downloaded = in.readLong();
        status = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeLong(totalSize);
        dest.writeString(path);
        dest.writeLong(downloaded);
        dest.writeInt(status);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    public static final Creator<DownloadInfo> CREATOR = new Creator<DownloadInfo>() {
        @Override
        public DownloadInfo createFromParcel(Parcel in) {
            return new DownloadInfo(in);
        }

        @Override
        public DownloadInfo[] newArray(int size) {
            return new DownloadInfo[size];
        }
    };
}
