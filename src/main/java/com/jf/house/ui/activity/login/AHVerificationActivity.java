/*
 * Code-entry step of phone login. initData reads the number passed as "login_phone", wires a
 * MainPresenter for the login result and a MinePresenter for resending the SMS, registers with
 * AppManager, and starts a resend countdown that keeps the button disabled. Completing the code
 * input sends a type 1 login. Success opens the main screen and closes every registered screen;
 * failure or error clears the entered code and hides the loading dialog. Once enabled, the resend
 * button requests a new code and restarts the countdown.
 */
package com.jf.house.ui.activity.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jf.commonlibs.utils.CommonUtil;
import com.jf.commonlibs.utils.StatusBarUtil;
import com.jf.commonlibs.utils.ToastUtil;
import com.jf.commonlibs.utils.YMEvent;
import com.jf.commonlibs.widgets.LoadingDialog;
import com.jf.commonlibs.widgets.VerificationCodeInputView;
import com.jf.commonres.source.CommonArr;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.responseEntity.LoginResponseEntity;
import com.jf.house.mvp.presenter.main.MainPresenter;
import com.jf.house.mvp.presenter.mine.MinePresenter;
import com.jf.house.ui.activity.main.AHMainActivity;

import core.app.ui.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;

public class AHVerificationActivity extends BaseActivity implements MainPresenter.LoginCallback, MinePresenter.PhoneView {

    @BindView(R.id.jf_login_veri_send_tip)
    public TextView jfLoginVeriSendTip;
    @BindView(R.id.jf_login_veri_code_view)
    public VerificationCodeInputView jfLoginVeriCodeView;
    @BindView(R.id.jf_login_veri_next_btn)
    public TextView jfLoginVeriNextBtn;

    public MainPresenter mainPresenter;
    public MinePresenter minePresenter;
    /**
     * Only one timer exists at a time: startCountdown cancels the previous one and onDestroy
     * cancels the last.
     */
    public CountDownTimer countDownTimer;
    public String phone;

    /**
     * Created at the end of initData, after the input listener is set, so onComplete checks it for
     * null.
     */
    public LoadingDialog loadingDialog;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.jf_ac_verificaiton_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        mainPresenter = new MainPresenter(this);
        mainPresenter.setLoginCallback(this);

        minePresenter = new MinePresenter(this);
        minePresenter.setPhoneView(this);

        // Registering here lets onLoginSuccess finish this screen together with the phone-entry
        // screen.
        AppManager.getAppManager().addActivity(this);

        // Filled by AHLoginPhoneActivity with the number it validated, and reused for both the
        // login and every resend.
        phone = getIntent().getStringExtra("login_phone");
        jfLoginVeriSendTip.setText("验证码已发送至 " + phone);


        // The button stays disabled until the countdown's onFinish, so the first code cannot be
        // re-requested at once.
        jfLoginVeriNextBtn.setEnabled(false);
        jfLoginVeriCodeView.setOnInputListener(new VerificationCodeInputView.OnInputListener() {
            @Override
            public void onInput() {

            }

            @Override
            public void onComplete(String code) {
                // Called with the entered code on completion; the code goes to the presenter with
                // no check of its own here.
                if(loadingDialog!=null)
                    loadingDialog.show();
                YMEvent.onEvent(AHVerificationActivity.this, "login_with_phone_request_login", "登录_手机_请求登录");
                // login type 1 takes the phone number and the entered code
                mainPresenter.login(1, phone, code, "");
                CommonUtil.hideSoftKeyboard(jfLoginVeriCodeView);
            }
        });

        startCountdown();

        loadingDialog = new LoadingDialog(this);
    }

    public final void startCountdown() {
        // Cancelling the old timer first keeps two timers from both writing the button text and
        // re-enabling it at different moments.
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        jfLoginVeriNextBtn.setEnabled(false);
        jfLoginVeriNextBtn.setBackground(getResources().getDrawable(R.drawable.jf_bg_frame_gray_btn));
        // Runs for CommonArr.AH_SEND_VERIFICODE_TIME seconds, with one tick per second.
        countDownTimer = new CountDownTimer(CommonArr.AH_SEND_VERIFICODE_TIME * 1000, 1000) {
            @Override
            public void onTick(long time) {
                // Integer division floors the remaining milliseconds and adding 1 rounds up. With
                // 59,600 ms left the label shows 60s, with 400 ms left it shows 1s, and it never
                // shows 0s before onFinish.
                long divide = time / 1000;
                long l = divide + 1;
                jfLoginVeriNextBtn.setText("重新发送(" + l + "s)");
            }

            @Override
            public void onFinish() {
                // The button is re-enabled only here, so a resend is possible once per full
                // countdown.
                jfLoginVeriNextBtn.setEnabled(true);
                jfLoginVeriNextBtn.setText("重新发送");
                jfLoginVeriNextBtn.setBackground(getResources().getDrawable(R.drawable.jf_bg_frame_red_btn));
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onLoginSuccess(LoginResponseEntity responseEntity) {
        YMEvent.onEvent(this, "login_with_phone_login_success", "登录_手机_登录成功");
        ArmsUtils.startActivity(AHMainActivity.class);
        // After main is launched, every screen registered in AppManager is finished, including
        // this one.
        AppManager.getAppManager().killAll();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void showSmsSent(String msg) {
        ToastUtil.makeText(this, "验证码已发送，请注意查收!", "");
    }

    @Override
    public void showError(String errorCode, String errorMsg, String url) {
        // A failed resend shows the server message, and the countdown already running is left as
        // it is.
        ToastUtil.makeText(this, errorMsg, url);
    }

    @Override
    public void onLoginFailed(String code, String errorMsg, String url) {
        ToastUtil.makeText(this, errorMsg, url);
        // The view and dialog changes are posted to the main thread, whatever thread the presenter
        // calls back on. Clearing the code lets the user type it again, which fires onComplete
        // anew.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                jfLoginVeriCodeView.clearCode();
                if(loadingDialog!=null)
                    loadingDialog.dismiss();
            }
        });
    }

    @Override
    public void onLoginError() {
        ToastUtil.makeText(this, "登录失败，请重新尝试!", "");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                jfLoginVeriCodeView.clearCode();
                if(loadingDialog!=null)
                    loadingDialog.dismiss();
            }
        });
    }



    @OnClick(R.id.jf_login_veri_next_btn)
    public void onViewClicked() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The new code is requested first; then the old input is cleared and the countdown
                // restarts, which disables the button again until the new period ends.
                minePresenter.requestSms(phone);
                jfLoginVeriCodeView.clearCode();
                startCountdown();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancelling stops onTick and onFinish from touching the views of a destroyed activity.
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if(loadingDialog!=null){
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        super.onDestroy();
    }
}
