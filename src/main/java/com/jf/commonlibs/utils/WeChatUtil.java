/*
 * Builds the WeChat API for this app id, then uses it to register the app and to request login
 * with the user-info scope.
 */
package com.jf.commonlibs.utils;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信注册与授权登录。登录结果由WXEntryActivity以tag "wx_code"发出。
 */
public class WeChatUtil {

    /** The same app id as WXEntryActivity. */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    public static IWXAPI getApi(Context context) {
        // The application context keeps the API from holding on to an activity.
        return WXAPIFactory.createWXAPI(context.getApplicationContext(), APP_ID, true);
    }

    /**
     * 将应用注册到微信
     */
    public static void regToWx(Context context) {
        getApi(context).registerApp(APP_ID);
    }

    /**
     * 请求微信授权登录
     */
    public static void sendLogin(Context context) {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state is sent with the request and comes back with the auth response.
        req.state = "jf_login";
        getApi(context).sendReq(req);
    }
}
