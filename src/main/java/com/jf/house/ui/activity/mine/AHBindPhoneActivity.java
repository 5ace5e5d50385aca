/*
 * Lets the user enter a phone number, request an SMS code and submit the number with that code
 * through MinePresenter. Button clicks validate the input before calling the presenter. The
 * presenter answers through showSmsSent with the request path, which either starts a resend
 * countdown or opens a success dialog. phone holds the number last read at a click, and the dialog
 * stores that value when it is confirmed. The countdown subscription is kept in a field so that
 * onDestroy can dispose it.
 */
package com.jf.house.ui.activity.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jf.commonlibs.utils.CommonUtil;
import com.jf.commonlibs.utils.YMEvent;
import com.jf.commonlibs.widgets.ClearEditText;
import com.jf.commonlibs.widgets.TipsDialog;
import com.jf.commonres.source.CommonArr;
import com.jf.gxb.R;
import com.jf.house.mvp.presenter.mine.MinePresenter;

import core.app.ui.base.BaseActivity;
import app.core.feature.util.SpUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;

public class AHBindPhoneActivity extends BaseActivity implements View.OnClickListener, MinePresenter.PhoneView {
    public ClearEditText phoneEdit;
    public ClearEditText codeEdit;
    public TextView sendCodeButton;
    public TextView submitButton;
    public TextView toolbarTitle;
    public Disposable countDownDisposable;

    public MinePresenter minePresenter;
    /**
     * Filled from the inputs on each button click; phone is read again later by the success
     * dialog.
     */
    public String phone, code;

    @Override
    public void initData(Bundle savedInstanceState) {
        minePresenter = new MinePresenter(this);
        minePresenter.setPhoneView(this);
        initView();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void showError(String path, String errorCode, String message) {
        // Only errors from the SMS and bind requests are shown as a toast; errors for any other
        // path are dropped here.
        if(path.equals("/v2/users/sms")||path.equals("/v2/users/bind_phone")){
            ArmsUtils.makeText(this,message);
        }
    }


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.jf_ac_bind_phone_layout;
    }

    @Override
    public void showSmsSent(String result) {
    // The argument is the path of the request that succeeded, matched against the same two paths
    // as showError; any other value does nothing.
    if(result.equals("/v2/users/sms")){
        ArmsUtils.makeText(this, "验证码已发送，请注意查收!");
        startCountdown();
        submitButton.setBackgroundResource(R.drawable.jf_bg_frame_red_btn);
    }else if(result.equals("/v2/users/bind_phone")){
        showSuccessDialog();
    }
    }

    public final void sendSms(String phone) {
        minePresenter.requestSms(phone);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jf_ac_bind_send_code:
                phone = phoneEdit.getText().toString();
                // An invalid number never reaches the presenter. The send button is disabled only
                // after the presenter confirms the SMS.
                if (CommonUtil.checkPhoneNum(phone)) {
                    YMEvent.onEvent(this, "withdraw_bind_phone_send_code", "我要提现_绑定手机_发送验证码");
                    sendSms(phone);
                } else {
                    ArmsUtils.makeText(this, "请输入正确的手机号码");
                }

                break;
            case R.id.jf_ac_bind__submit:
                phone = phoneEdit.getText().toString();
                // Both fields are read and checked again at submit, so a number edited after the
                // code was sent is validated once more.
                if (!CommonUtil.checkPhoneNum(phone)) {
                    ArmsUtils.makeText(this, "请输入正确的手机号码");
                    return;
                }
                code = codeEdit.getText().toString();
                if (!CommonUtil.checkVerifiCode(code)) {
                    ArmsUtils.makeText(this, "请输入正确验证码");
                    return;
                }
                submitBind(phone, code);
                break;
        }
    }

    public final void submitBind(String phone, String code) {
        YMEvent.onEvent(this, "withdraw_bind_phone", "我要提现_提交绑定手机");
        minePresenter.bindPhone(phone, code);
    }

    @Override
    public void onDestroy() {
        // Disposing stops a running countdown so its callbacks don't touch views after
        // destruction.
        if (null != countDownDisposable) {
            countDownDisposable.dispose();
            countDownDisposable = null;
        }
        super.onDestroy();
    }

    public final void initView() {
        phoneEdit = (ClearEditText) findViewById(R.id.jf_ac_bind_phone);
        codeEdit = (ClearEditText) findViewById(R.id.jf_ac_bind_code);
        sendCodeButton = (TextView) findViewById(R.id.jf_ac_bind_send_code);
        submitButton = (TextView) findViewById(R.id.jf_ac_bind__submit);
        toolbarTitle = (TextView) findViewById(R.id.jf_toolbar_title);
        toolbarTitle.setText("手机号登录");
        sendCodeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

    }

    public final void startCountdown() {
        try {
            sendCodeButton.setEnabled(false);
            // intervalRange emits 0 up to the count minus one, the first value at once and then
            // one per second, and then completes. For a count of 60, the label reads 60, 59 and so
            // on down to 1. doOnComplete then re-enables the button and restores its text.
            countDownDisposable = Flowable.intervalRange(0, CommonArr.AH_SEND_VERIFICODE_TIME, 0, 1, TimeUnit
                    .SECONDS).observeOn(AndroidSchedulers.mainThread()).onBackpressureBuffer().doOnNext
                    (new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {

                            sendCodeButton.setText((CommonArr.AH_SEND_VERIFICODE_TIME - aLong) + "秒后重新获取");

                        }
                    }).doOnComplete(new Action() {
                @Override
                public void run() throws Exception {
                    sendCodeButton.setEnabled(true);
                    sendCodeButton.setText("获取验证码");
                    sendCodeButton.setTextColor(Color.parseColor("#EE3030"));
                    submitButton.setBackgroundResource(R.drawable.jf_bg_frame_gray_color_box);
                }
            }).subscribe();
            // The subscription is also passed to the base activity's addDisposable, besides being
            // kept in the field that onDestroy disposes.
            addDisposable(countDownDisposable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showSuccessDialog() {
        YMEvent.onEvent(this, "withdraw_bind_phone_success", "我要提现_绑定手机成功");
        final TipsDialog dialog = new TipsDialog(this);
        dialog.setMessage("恭喜您，登录成功啦！").setCancelDialog(false).setSingle(true).setHideClose(true).setPositive("确定").setOnClickButtonListener(new TipsDialog.OnClickButtonListener() {
            @Override
            public void onNegtiveClick() {

            }

            @Override
            public void onPositiveClick() {
                dialog.dismiss();
                // The activity is finished before the phone is saved; the fields stay readable
                // because this is still the same instance.
                finish();

                // The stored phone is the value that was sent to bindPhone at submit. A user-info
                // refresh is then broadcast under the "refresh_user_info" tag.
                String phone = AHBindPhoneActivity.this.phone;
                SpUtils.put(AHBindPhoneActivity.this, "mine_bine_phone_success", phone);
                EventBus.getDefault().post("refresh_user_info", "refresh_user_info");
            }
        }).show();
    }

}
