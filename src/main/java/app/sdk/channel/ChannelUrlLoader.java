/*
 * Reads JF_NEWS_BASE_URL from the manifest meta-data and calls back at once, on the calling
 * thread, with base + channelId + "/" + appId. For example, base "B", channel 7 and app "x" give
 * "B7/x", because nothing is inserted between the base and the channel id.
 */
package app.sdk.channel;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 头条频道地址：manifest 设置 JF_NEWS_BASE_URL 之下的频道 id 和应用 id，交给回调加载
 */
public class ChannelUrlLoader {

    public interface UrlCallback {
        void onUrl(String url);
    }

    public static void load(Context context, String appId, int channelId, UrlCallback callback) {
        try {
            String base = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("JF_NEWS_BASE_URL");
            callback.onUrl(base + channelId + "/" + appId);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
