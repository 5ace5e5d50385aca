/*
 * Builds the "about" screen: it shows a title, a fixed version string and the app logo with
 * rounded corners, and offers two rows that open a web page screen. The agreement row and the
 * privacy row each read their URL from stored preferences under a different key and pass it as the
 * "url" extra. Views and the single click handler are attached in onCreate through ButterKnife,
 * and the bound fields are then used by initData and onClick.
 */
package com.jf.house.ui.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.ArmsUtils;
import com.jf.gxb.R;
import com.jf.house.ui.activity.AHH5WebInfoActivity;
import com.zhy.autolayout.AutoRelativeLayout;

import core.app.ui.base.BaseActivity;
import app.core.feature.util.SpUtils;

public class AHAboutActivity extends BaseActivity {

    @BindView(R.id.all_server)
    public AutoRelativeLayout allServer;
    @BindView(R.id.all_private)
    public AutoRelativeLayout allPrivate;

    @BindView(R.id.tv_app_code)
    public TextView tvAppCode;
    @BindView(R.id.iv_logo)
    public ImageView ivLogo;


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.jf_ac_about_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleView.setText("关于我们");
        tvAppCode.setText("v3.0.9");

        // The Glide RoundedCorners transform takes its radius in pixels, so the corners stay at 8
        // pixels whatever the screen density.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(8));
        GlideArms.with(this)
                .load(R.mipmap.jf_app_logo)
                .apply(options)
                .into(ivLogo);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    /**
     * One handler serves both rows; the clicked view's id picks which stored URL goes into the
     * intent.
     */
    @OnClick({R.id.all_server, R.id.all_private})
    public void onClick(View view) {
        Intent intent = new Intent(this, AHH5WebInfoActivity.class);
        switch (view.getId()) {
            case R.id.all_server:
                intent.putExtra("url", SpUtils.getString(this, "user_h5_agreement"));
                break;

            case R.id.all_private:
                intent.putExtra("url", SpUtils.getString(this, "user_h5_privacy"));
                break;

            // No other id is bound to this method, so this branch only guards against starting the
            // web screen without a URL.
            default:
                return;
        }
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the annotated fields and wires the click rows; a required view missing from the
        // layout makes this call throw.
        ButterKnife.bind(this);
    }
}
