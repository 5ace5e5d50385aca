/*
 * Download states paired with the integer codes stored in DownloadInfo.status, plus a reverse
 * lookup.
 */
package com.jf.house.service.download;

public enum DownloadStatus {

    START(0), DOWNLOADING(1), COMPLETE(2), ERROR(-1);

    public int value;

    DownloadStatus(int value) {
        this.value = value;
    }

    /**
     * Any code other than 0, 1 or 2 maps to ERROR; for example, -1 and 5 both give ERROR.
     */
    public static DownloadStatus fromValue(int value) {
        switch (value) {
            case 0:
                return START;
            case 1:
                return DOWNLOADING;
            case 2:
                return COMPLETE;
            default:
                return ERROR;
        }
    }

    public int getValue() {
        return value;
    }
}
