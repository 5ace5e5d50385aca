package com.jf.gxb.wxapi;

import a.b.a.e_2;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import d.n.b.a.f.c_2;
import d.n.b.a.f.d_2;
import d.n.b.a.f.f_2;

import org.simple.eventbus.EventBus;

//微信回调在WXEntryActivity
public class WXEntryActivity extends e_2 implements d_2
{
	public c_2 api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		api = f_2.a(this, "YOUR_WECHAT_APP_ID", false);
		api.a(getIntent(), this);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so getIntent() in the response handler returns this callback,
		// not the one that launched the activity.
		setIntent(intent);
		api.a(intent, this);
	}

	@Override
	public void a(d.n.b.a.b.a_2 request) {

	}

	@Override
	public void a(d.n.b.a.b.b_2 resp) {
		int result = resp.a;
		// -4：拒绝授权，-2：用户取消，0：成功
		if(result != -4 && result != -2) {
			String code;
			if(result == 0) {
				int type = resp.a();
				// 1：授权登录，2：分享，其他类型不关闭页面
				switch(type) {
					case 1:
						code = ((d.n.b.a.d.d_2)resp).b;
						j.a.a_2.c("获取用户code  =" + code);
						// Only subscribers registered for tag wx_code receive the code, as a
						// String.
						EventBus.getDefault().post(code, "wx_code");
						break;
					case 2:
						Intent intent = new Intent(this, SSDKWXEntryActivity.class);
						// Copies this intent's extras so SSDKWXEntryActivity gets the same
						// callback data.
						intent.putExtras(getIntent());
						startActivity(intent);
						break;
					default:
						return;
				}
			}

			// Reached for result codes other than -4, -2 and 0, and for success with types 1 or 2.
			this.finish();
		} else {
			this.finish();
		}
	}
}
