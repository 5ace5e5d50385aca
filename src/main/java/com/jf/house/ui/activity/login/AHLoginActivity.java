/*
 * Entry login screen offering WeChat sign-in, phone sign-in and two agreement links. initData sets
 * up the status bar, a MainPresenter that reports back through the LoginCallback methods here, and
 * the styled views. The WeChat button hands off to WeChatUtil, and the code that comes back
 * arrives as a "wx_code" event that is sent to the presenter as a type 2 login. A loading dialog
 * is shown while that request runs and is dismissed on failure or error. Success opens the main
 * screen and finishes this one, while phone login continues in AHLoginPhoneActivity.
 */
package com.jf.house.ui.activity.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jf.commonlibs.utils.StatusBarUtil;
import com.jf.commonlibs.utils.ToastUtil;
import com.jf.commonlibs.utils.WeChatUtil;
import com.jf.commonlibs.utils.YMEvent;
import com.jf.commonlibs.widgets.LoadingDialog;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.responseEntity.LoginResponseEntity;
import com.jf.house.mvp.presenter.main.MainPresenter;
import com.jf.house.ui.activity.AHH5WebInfoActivity;
import com.jf.house.ui.activity.main.AHMainActivity;

import core.app.ui.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import app.core.feature.util.SpUtils;

import org.simple.eventbus.Subscriber;

public class AHLoginActivity extends BaseActivity implements MainPresenter.LoginCallback {


    @BindView(R.id.jf_login_weixin_btn)
    public LinearLayout jfLoginWeixinBtn;
    @BindView(R.id.jf_login_phone_btn)
    public TextView jfLoginPhoneBtn;
    @BindView(R.id.jf_login_qq_btn)
    public TextView jfLoginQqBtn;
    @BindView(R.id.jf_login_user_url)
    public TextView jfLoginUserUrl;
    @BindView(R.id.jf_login_user_url2)
    public TextView jfLoginUserUrl2;
    @BindView(R.id.jf_login_regiest_tip)
    public TextView jfLoginRegiestTip;

    /**
     * Created in initData; getWeChatCode calls it without a null check, so that event has to come
     * after initData has run.
     */
    public MainPresenter mainPresenter;
    /**
     * Created last in setupViews and set to null in onDestroy, which is why every use checks it
     * for null first.
     */
    public LoadingDialog loadingDialog;


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.jf_ac_login_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        // The presenter keeps this activity as its login callback, so each result lands in
        // onLoginSuccess, onLoginFailed or onLoginError.
        mainPresenter = new MainPresenter(this);
        mainPresenter.setLoginCallback(this);
        setupViews();
    }

    public final void setupViews() {
        String url = getResources().getString(R.string.jf_login_url);
        SpannableString sp = new SpannableString(url);
        // Colours the characters from index 5 up to, but not including, the last one. For a
        // 12-character string, indices 5 to 10 take #F85959, and the first five and the final
        // character keep the default colour.
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#F85959")), 5, url.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        jfLoginUserUrl.setText(sp);
        // The tip text is shown only while the int stored under this key is 0; any other value
        // blanks it.
        if (SpUtils.getInt(this, "reward_gua_guide_view") == 0) {
            jfLoginRegiestTip.setText(getResources().getText(R.string.jf_login_tip));
        } else {
            jfLoginRegiestTip.setText("");
        }

        loadingDialog = new LoadingDialog(this);
    }


    /**
     * Receives the code string posted on the event bus under the "wx_code" tag, which follows the
     * WeChat request sent from onViewClicked.
     */
    @Subscriber(tag = "wx_code")
    public void getWeChatCode(String code) {
        if (loadingDialog != null)
            loadingDialog.show();
        // login type 2 takes the WeChat code as its last argument
        mainPresenter.login(2, "", "", code);
    }

    @OnClick({R.id.jf_login_weixin_btn, R.id.jf_login_phone_btn, R.id.jf_login_qq_btn,
            R.id.jf_login_user_url, R.id.jf_login_user_url2})
    public void onViewClicked(View view) {
        // Both agreement links open the same web screen; they differ only in which stored string
        // they pass as the "url" extra.
        switch (view.getId()) {
            case R.id.jf_login_weixin_btn:
                YMEvent.onEvent(this, "login_with_wx","登录_微信");
                WeChatUtil.sendLogin(this);
                break;
            case R.id.jf_login_phone_btn:
                YMEvent.onEvent(this, "login_with_phone","登录_手机");
                ArmsUtils.startActivity(AHLoginPhoneActivity.class);
                break;
            case R.id.jf_login_user_url:
                Intent intent = new Intent(this, AHH5WebInfoActivity.class);
                intent.putExtra("url", SpUtils.getString(this, "user_h5_agreement"));
                ArmsUtils.startActivity(intent);
                break;
            case R.id.jf_login_user_url2:
                Intent intent2 = new Intent(this, AHH5WebInfoActivity.class);
                intent2.putExtra("url", SpUtils.getString(this, "user_h5_privacy"));
                ArmsUtils.startActivity(intent2);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoginSuccess(LoginResponseEntity responseEntity) {
        // The loading dialog is not dismissed here; finish leads to onDestroy, which dismisses it.
        ArmsUtils.startActivity(AHMainActivity.class);
        finish();
    }


    @Override
    public void onLoginFailed(String code, String errorMsg, String url) {
        // Unlike onLoginError, this shows the server's own message and url rather than fixed text.
        ToastUtil.makeText(this, errorMsg, url);
        if(loadingDialog!=null)
            loadingDialog.dismiss();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void onLoginError() {
        ToastUtil.makeText(this, "登录失败，请重新尝试!", "");
        if(loadingDialog!=null)
            loadingDialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        // Back exits the whole app through AppManager instead of returning to a previous screen.
        AppManager.getAppManager().appExit();
    }

    @Override
    public void onDestroy() {
        // Dismissing before the activity goes away keeps a still-showing dialog from outliving its
        // window.
        if(loadingDialog!=null){
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        super.onDestroy();
    }
}
