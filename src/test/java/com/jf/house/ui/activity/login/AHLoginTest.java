/*
 * Drives the login screens in Robolectric with a fresh app host and backend for each test. Phone
 * login sends a code the test reads back from the backend and rejects a wrong one with a toast and
 * a cleared field. It then opens the main screen and stores the user's token. The resend button
 * unlocks after sixty seconds, and a WeChat authorisation answered on the callback screen also
 * ends on the main screen with a token.
 */
package com.jf.house.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.jf.gxb.R;
import com.jf.gxb.wxapi.WXEntryActivity;
import com.jf.house.AppHost;
import com.jf.house.ui.activity.main.AHMainActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.core.feature.util.SpUtils;

/** Phone login with the SMS code, its resend, and WeChat login through the WeChat callback screen. */
@RunWith(RobolectricTestRunner.class)
public class AHLoginTest {

    static final String PHONE = "13900139000";
    final AppHost host = new AppHost();

    @Before
    public void setUp() throws Exception {
        host.startBackend();
    }

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * Polls for up to 60 seconds whether the next started activity is the given class; peeking
     * leaves the intent in the queue.
     */
    boolean opened(Class<?> cls) {
        return host.await(() -> {
            Intent i = shadowOf(AppHost.app()).peekNextStartedActivity();
            return i != null && i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName());
        }, 60000);
    }

    @Test
    public void phoneLoginRejectsWrongCodeThenLogsIn() throws Exception {
        AHLoginPhoneActivity phone = host.start(AHLoginPhoneActivity.class, null);
        ((EditText) phone.findViewById(R.id.jf_login_phone_input)).setText(PHONE);
        phone.findViewById(R.id.jf_login_phone_next_btn).performClick();
        assertTrue(opened(AHVerificationActivity.class));
        AHVerificationActivity v = (AHVerificationActivity) host.follow();
        String code = host.backend.lastSmsCode(PHONE);
        // Picks a code that must differ from the sent one: 111111 if the backend sent 000000,
        // otherwise 000000.
        v.jfLoginVeriCodeView.editText.setText(code.equals("000000") ? "111111" : "000000");
        assertTrue(host.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 60000));
        // A rejected code empties the input, so the right code is typed into an empty field.
        assertTrue(host.await(() -> v.jfLoginVeriCodeView.editText.length() == 0, 5000));
        v.jfLoginVeriCodeView.editText.setText(code);
        assertTrue(opened(AHMainActivity.class));
        assertEquals(host.backend.userByPhone(PHONE).token, SpUtils.getString(AppHost.app(), "token"));
    }

    @Test
    public void codeCanBeResentAfterSixtySeconds() throws Exception {
        AHLoginPhoneActivity phone = host.start(AHLoginPhoneActivity.class, null);
        ((EditText) phone.findViewById(R.id.jf_login_phone_input)).setText(PHONE);
        phone.findViewById(R.id.jf_login_phone_next_btn).performClick();
        assertTrue(opened(AHVerificationActivity.class));
        AHVerificationActivity v = (AHVerificationActivity) host.follow();
        String first = host.backend.lastSmsCode(PHONE);
        assertFalse(v.jfLoginVeriNextBtn.isEnabled());
        AppHost.waitMs(59000);
        // At 59 seconds the countdown still keeps the button disabled; 1.5 seconds later it reads
        // as resend.
        assertFalse(v.jfLoginVeriNextBtn.isEnabled());
        AppHost.waitMs(1500);
        assertEquals("重新发送", v.jfLoginVeriNextBtn.getText().toString());
        v.jfLoginVeriNextBtn.performClick();
        // The resend is confirmed by the backend's last code changing, and the button is locked
        // again for the next countdown.
        assertTrue(host.await(() -> !first.equals(host.backend.lastSmsCode(PHONE)), 60000));
        assertFalse(v.jfLoginVeriNextBtn.isEnabled());
    }

    @Test
    public void weChatLoginGoesThroughTheCallbackScreen() throws Exception {
        host.start(AHLoginActivity.class, null);
        // WeChat answers the authorisation by opening the app's callback screen with the code
        WXEntryActivity wx = host.start(WXEntryActivity.class, null);
        SendAuth.Resp resp = new SendAuth.Resp();
        // Error code 0 is the WeChat SDK's success code, so the response carries a usable
        // authorisation code.
        resp.errCode = 0;
        resp.code = "wx-auth-1";
        wx.onResp(resp);
        assertTrue(wx.isFinishing());
        assertTrue(opened(AHMainActivity.class));
        assertNotEquals("", SpUtils.getString(AppHost.app(), "token"));
    }
}
