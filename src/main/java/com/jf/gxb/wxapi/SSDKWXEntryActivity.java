/*
 * Declares nothing of its own; all its behaviour comes from ShareSDK's WechatHandlerActivity.
 */
package com.jf.gxb.wxapi;

import cn.sharesdk.wechat.utils.WechatHandlerActivity;

public class SSDKWXEntryActivity extends WechatHandlerActivity {
}
