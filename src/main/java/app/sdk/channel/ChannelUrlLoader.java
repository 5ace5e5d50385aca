package app.sdk.channel;

import android.content.Context;

/**
 * 百度内容联盟频道地址：由应用 id 和频道 id 组成，交给回调加载
 */
public class ChannelUrlLoader {

    public interface UrlCallback {
        void onUrl(String url);
    }

    public static void load(Context context, String appId, int channelId, UrlCallback callback) {
        callback.onUrl("https://cpu.baidu.com/" + channelId + "/" + appId);
    }
}
