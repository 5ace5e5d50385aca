/*
 * Exercises AHDrawMoneyActivity's withdrawal against the test backend. withdrawScreen gives the
 * backend and the screen the same balance, and each test presses submit and follows whatever the
 * screen starts through host.follow. The binding state comes from the preferences
 * "mine_bine_wx_success" and "mine_bine_phone_success", which tests set directly to skip or force
 * a binding step. WeChat's answer is simulated by posting a code on the EventBus under the tag
 * "wx_code". Amounts are checked on both sides: the backend user's balance and the screen's text.
 */
package com.jf.house.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.jf.gxb.R;
import com.jf.house.ui.activity.mine.AHBindPhoneActivity;
import com.jf.house.ui.activity.mine.AHDrawMoneyActivity;
import com.jf.house.ui.activity.mine.AHDrawRecoedActivity;
import com.jf.house.ui.activity.mine.AHDrawRecordDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import app.core.feature.util.SpUtils;

/** 我要提现: WeChat and phone first, then the amount against the balance; the record and its detail. */
public class WithdrawTest extends MineCase {

    /**
     * The screen takes its balance from the extras, not from the server. Both extras and the
     * backend therefore get the same value to keep them in step.
     */
    AHDrawMoneyActivity withdrawScreen(double balance) {
        backend.user(uid).balance = balance;
        return open(AHDrawMoneyActivity.class, new Intent(app, AHDrawMoneyActivity.class)
                .putExtra("account_balance", balance).putExtra("account_income", balance));
    }

    @Test
    public void withdrawalAfterBindingWeChatIsBookedAndShownInTheRecord() throws Exception {
        AHDrawMoneyActivity a = withdrawScreen(15);
        // No WeChat account is bound yet, so this first press starts the WeChat login instead of a
        // withdrawal.
        a.findViewById(R.id.jf_ac_withdrawal_submit).performClick();
        EventBus.getDefault().post("wx-code-1", "wx_code"); // WeChat answers the login with a code
        until(() -> "wx-code-1".equals(backend.user(uid).wx), "WeChat bound");
        shows(a, "微信用户" + uid);
        // Now that WeChat is bound, the press books the default amount. A balance of 15 leaves 5,
        // so 10 is withdrawn, and the record below shows it.
        a.findViewById(R.id.jf_ac_withdrawal_submit).performClick();
        // The success dialog's "提现记录" button leads to the record screen that is followed below.
        tap(dialog("提现成功").getWindow().getDecorView(), "提现记录");
        assertEquals(5, backend.user(uid).balance, 1e-9);
        // The screen's balance field is updated to the server's 5.
        assertEquals("5.00", a.jfAcWithdrawalBalance.getText().toString());

        Activity record = host.follow();
        assertTrue(record instanceof AHDrawRecoedActivity);
        shows(record, "¥10.00");
        // Tapping the ¥10.00 row opens its detail, which must show "审核中" and the amount.
        tapRow(record.getWindow().getDecorView(), "¥10.00");
        Activity detail = host.follow();
        assertTrue(detail instanceof AHDrawRecordDetailActivity);
        shows(detail, "审核中");
        shows(detail, "10.00");
    }

    @Test
    public void withoutAPhoneTheUserBindsOneFirst() throws Exception {
        // WeChat is marked bound and the phone is left blank, so submit goes to phone binding
        // instead of withdrawing.
        SpUtils.put(app, "mine_bine_wx_success", 1);
        SpUtils.put(app, "mine_bine_phone_success", "");
        withdrawScreen(15).findViewById(R.id.jf_ac_withdrawal_submit).performClick();
        Activity bind = host.follow();
        assertTrue(bind instanceof AHBindPhoneActivity);
        EditText number = bind.findViewById(R.id.jf_ac_bind_phone), code = bind.findViewById(R.id.jf_ac_bind_code);

        // A three-digit number is refused on the device with a toast, before any code is sent.
        number.setText("123");
        bind.findViewById(R.id.jf_ac_bind_send_code).performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        number.setText("13700001234");
        bind.findViewById(R.id.jf_ac_bind_send_code).performClick();
        // The backend keeps the last code sent to each number, and the test reads it there instead
        // of from an SMS.
        until(() -> backend.lastSmsCode("13700001234") != null, "code sent");
        shows(bind, "秒后重新获取");
        // The send button stays disabled while the countdown runs.
        assertTrue(!bind.findViewById(R.id.jf_ac_bind_send_code).isEnabled());

        // Chooses a code that must differ from the one sent: 111111 if the sent code is 000000,
        // otherwise 000000.
        code.setText(backend.lastSmsCode("13700001234").equals("000000") ? "111111" : "000000");
        bind.findViewById(R.id.jf_ac_bind__submit).performClick();
        // The refusal is any toast after the "验证码已发送" confirmation; its wording is not checked.
        until(() -> ShadowToast.getTextOfLatestToast() != null && !ShadowToast.getTextOfLatestToast().startsWith("验证码已发送"), "refusal");
        // A wrong code leaves the backend holding the phone the user had before.
        assertEquals(phone, backend.user(uid).phone);

        code.setText(backend.lastSmsCode("13700001234"));
        bind.findViewById(R.id.jf_ac_bind__submit).performClick();
        tap(dialog("登录成功").getWindow().getDecorView(), "确定");
        assertEquals("13700001234", backend.user(uid).phone);
        // Success updates the backend and also stores the number in the preference that decides
        // whether submit withdraws or asks for a phone.
        assertEquals("13700001234", SpUtils.getString(app, "mine_bine_phone_success"));
        assertTrue(bind.isFinishing());
    }

    @Test
    public void tooLowABalanceAsksToEarnFirstOrIsRefusedByTheServer() {
        SpUtils.put(app, "mine_bine_wx_success", 1);
        // 12.5 is below the 15元 option picked next, so the screen refuses before asking the
        // server.
        AHDrawMoneyActivity a = withdrawScreen(12.5);
        shows(a, "15元");
        tapRow(a.getWindow().getDecorView(), "15元");
        a.findViewById(R.id.jf_ac_withdrawal_submit).performClick();
        tap(dialog("余额不足").getWindow().getDecorView(), "去赚钱");
        // "去赚钱" closes the withdrawal screen.
        assertTrue(a.isFinishing());

        // A fresh screen still believes the balance is 12.5 and keeps its default amount, so it
        // passes the local check. The server now holds 3 and must refuse.
        a = withdrawScreen(12.5);
        backend.user(uid).wx = "wx-2";
        backend.user(uid).balance = 3; // spent elsewhere meanwhile
        a.findViewById(R.id.jf_ac_withdrawal_submit).performClick();
        until(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()), "refusal toast");
        // The refused withdrawal takes nothing from the 3.
        assertEquals(3, backend.user(uid).balance, 1e-9);
    }
}
