/*
 * Phone-number entry step of the login flow. The input's text watcher only restyles the next
 * button; the real check happens on click. On click, an empty or invalid number produces a toast,
 * and a valid one asks MinePresenter to send an SMS code. The presenter answers through
 * showSmsSent or showError. On success, the number read at click time is passed to
 * AHVerificationActivity under "login_phone", and this screen registers with AppManager so it is
 * closed after login.
 */
package com.jf.house.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jf.commonlibs.utils.CommonUtil;
import com.jf.commonlibs.utils.NotNull;
import com.jf.commonlibs.utils.StatusBarUtil;
import com.jf.commonlibs.utils.ToastUtil;
import com.jf.commonlibs.utils.YMEvent;
import com.jf.commonlibs.widgets.ClearEditText;
import com.jf.gxb.R;
import com.jf.house.mvp.presenter.mine.MinePresenter;

import core.app.ui.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;

public class AHLoginPhoneActivity extends BaseActivity implements MinePresenter.PhoneView {

    @BindView(R.id.jf_login_phone_input)
    public ClearEditText jfLoginPhoneInput;
    @BindView(R.id.jf_login_phone_next_btn)
    public TextView jfLoginPhoneNextBtn;


    public MinePresenter minePresenter;
    /**
     * Set on each click before the SMS request and read again in showSmsSent, so it holds the
     * number that was last requested.
     */
    public String phone;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.jf_ac_login_phone_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        minePresenter = new MinePresenter(this);
        minePresenter.setPhoneView(this);

        jfLoginPhoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Exactly 11 characters gives the jf_bg_frame_red_btn background and any other
                // length the gray one. The button stays clickable either way, so validation still
                // runs on click.
                if(editable.length()==11){
                    jfLoginPhoneNextBtn.setBackground(getResources().getDrawable(R.drawable.jf_bg_frame_red_btn));
                }else{
                    jfLoginPhoneNextBtn.setBackground(getResources().getDrawable(R.drawable.jf_bg_frame_gray_btn));
                }

            }
        });
    }


    @OnClick(R.id.jf_login_phone_next_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jf_login_phone_next_btn:
                phone = jfLoginPhoneInput.getText().toString();
                // Checks run in order: empty first, then the format check in
                // CommonUtil.checkPhoneNum. Only a number that passes both reaches the presenter.
                if (!NotNull.isNotNull(phone)) {
                    ArmsUtils.makeText(this, "手机号码不能为空");
                } else if (!CommonUtil.checkPhoneNum(phone)) {
                    ArmsUtils.makeText(this, "手机号码不正确");
                } else {
                    minePresenter.requestSms(phone);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showSmsSent(String msg) {
        YMEvent.onEvent(this, "login_with_phone_sendcode_success","登录_手机_验证码发送成功");
        ToastUtil.makeText(this, "验证码已发送，请注意查收!", "");
        // Registered in AppManager, which AHVerificationActivity clears with finishAll after a
        // successful login, closing this screen too.
        AppManager.getAppManager().addActivity(this);
        Intent intent = new Intent();
        intent.putExtra("login_phone", phone);
        intent.setClass(this, AHVerificationActivity.class);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showError(String errorCode, String errorMsg, String url) {

        // The server's code, message and url are ignored; the same fixed text is shown for every
        // failure.
        ToastUtil.makeText(this, "验证码发送失败，请检查手机号是否正确!", "");
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}
