// Stands in for the Walle channel library's channel info (the library is not served).
package com.meituan.android.walle;

import java.util.Map;

public class ChannelInfo {

    private final Map<String, String> extraInfo;

    ChannelInfo(Map<String, String> extraInfo) {
        this.extraInfo = extraInfo;
    }

    /** Every key the package carries beside the channel name. */
    public Map<String, String> getExtraInfo() {
        return extraInfo;
    }
}
