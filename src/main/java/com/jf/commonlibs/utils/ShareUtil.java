/*
 * Sends text, or an image with a thumbnail, to a WeChat friend chat through the API built by
 * WeChatUtil.
 */
package com.jf.commonlibs.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;

/**
 * 分享到微信好友。
 */
public class ShareUtil {

    public static void shareTextToWX(Context context, String text) {
        WXTextObject textObject = new WXTextObject();
        textObject.text = text;
        WXMediaMessage msg = new WXMediaMessage(textObject);
        msg.description = text;
        send(context, "text", msg);
    }

    public static void shareToWXWithImage(Activity activity, String description, Bitmap bitmap) {
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        msg.description = description;
        // The thumbnail is 150 px wide and keeps the source aspect: 1080 by 1920 gives 150 * 1920
        // / 1080 = 266 px high. The max calls keep both the divisor and the height at least 1.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 150, Math.max(1, 150 * bitmap.getHeight() / Math.max(1, bitmap.getWidth())), true);
        msg.setThumbImage(thumb);
        send(activity, "img", msg);
    }

    private static void send(Context context, String type, WXMediaMessage msg) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The time suffix makes each request's transaction tag differ.
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        // The session scene sends to a single chat, not to Moments.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        WeChatUtil.getApi(context).sendReq(req);
    }
}
