/*
 * Receives WeChat SDK callbacks: onCreate and onNewIntent hand the incoming intent to the IWXAPI,
 * which then calls onResp with the result. A successful login response posts its auth code on
 * EventBus tag "wx_code". A successful share stores a flag, posts on "wx_share" and starts
 * SSDKWXEntryActivity with the same extras. The page then finishes, except for successful
 * responses of other types, which leave it open.
 */
package com.jf.gxb.wxapi;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.core.feature.util.SpUtils;
import logging.core.Logger;

import org.simple.eventbus.EventBus;

//微信回调在WXEntryActivity
public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler
{
	public IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
		api.handleIntent(getIntent(), this);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent keeps getIntent current, so the share branch forwards extras
		// from this latest callback rather than from the first one.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq request) {

	}

	@Override
	public void onResp(BaseResp resp) {
		int result = resp.errCode;
		// -4：拒绝授权，-2：用户取消，0：成功
		if(result != -4 && result != -2) {
			String code;
			// Error codes other than -4 and -2 fail this test and fall through to finish without
			// posting anything.
			if(result == 0) {
				int type = resp.getType();
				// 1：授权登录，2：分享，其他类型不关闭页面
				switch(type) {
					case 1:
						code = ((SendAuth.Resp)resp).code;
						Logger.info("获取用户code  =" + code);
						EventBus.getDefault().post(code, "wx_code");
						break;
					case 2:
						// A share WeChat answered "sent" unlocks the share card and closes the poster page.
						SpUtils.putInt(this, "ah_is_share", 1);
						EventBus.getDefault().post("wx_share", "wx_share");
						Intent intent = new Intent(this, SSDKWXEntryActivity.class);
						intent.putExtras(getIntent());
						startActivity(intent);
						break;
					default:
						return;
				}
			}

			this.finish();
		} else {
			this.finish();
		}
	}
}
