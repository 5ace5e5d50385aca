/*
 * Runs the account flows through MainPresenter and MinePresenter against the backend and checks
 * what reaches their fake views. One test follows a session from SMS login through phone and
 * WeChat binding to the profile. Another expects the refusal codes for an unknown captcha, a stale
 * token and a bad signature, and a third checks the device flag from initApp.
 */
package com.jf.house.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jf.house.mvp.model.entity.main.InitAppEntity;
import com.jf.house.mvp.model.entity.responseEntity.LoginResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.MineInfoResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.MineWXResponseEntity;
import com.jf.house.mvp.presenter.main.MainPresenter;
import com.jf.house.mvp.presenter.mine.MinePresenter;

import org.junit.Test;

import app.core.feature.util.SpUtils;
import server.Backend;

/** Account, login and SMS; profile and config. */
public class AccountTest extends BackendCase {

    @Test
    public void smsLoginKeepsTheSessionAndTheProfileFollowsTheServer() {
        // login stores the session, so the token and user id kept in SpUtils must match what the
        // backend issued.
        long uid = login("13800000001");
        assertEquals(backend.user(uid).token, SpUtils.getString(app, "token"));
        assertEquals(uid + "", SpUtils.getString(app, "user_id"));

        MainPresenter main = new MainPresenter(app);
        main.setLoginCallback(view(MainPresenter.LoginCallback.class));
        // A second login with type 4 and no phone or code is expected to return the same uid.
        main.login(4, ",", "", "");
        assertEquals(uid, this.<LoginResponseEntity>reply("onLoginSuccess").base.uid);

        MinePresenter mine = new MinePresenter(app);
        mine.setPhoneView(view(MinePresenter.PhoneView.class));
        mine.setWxView(view(MinePresenter.WxView.class));
        mine.setSignHintView(view(MinePresenter.SignHintView.class));
        mine.setInfoView(view(MinePresenter.InfoView.class));
        mine.requestSms("13900000009");
        await("showSmsSent");
        mine.bindPhone("13900000009", backend.lastSmsCode("13900000009"));
        // await removes the call it matches, so the send's showSmsSent is already gone and this
        // one comes from the bind, whose first argument is its path.
        assertEquals("/v2/users/bind_phone", await("showSmsSent")[0]);
        mine.bindWx("wx-code-1");
        assertEquals("微信用户" + uid, this.<MineWXResponseEntity>reply("showWxBound").nick_name);
        mine.getSignHint();
        await("showSignHint");

        mine.getMyInfo();
        MineInfoResponseEntity info = reply("showInfo");
        assertEquals("13900000009", info.base.phone);
        assertTrue(info.base.is_weixin);
        assertEquals(1, info.task_list_novice.get(4).state); // "开启签到提醒" became claimable
    }

    @Test
    public void unknownCaptchaBadTokenAndBadSignatureFail() throws Exception {
        MainPresenter main = new MainPresenter(app);
        main.setLoginCallback(view(MainPresenter.LoginCallback.class));
        // No SMS was requested for this phone, so the code cannot match.
        main.login(1, "13800000002", "123456", "");
        assertEquals(Backend.BAD_REQUEST, failCode("onLoginFailed"));

        login("13800000002");
        MinePresenter mine = new MinePresenter(app);
        mine.setInfoView(view(MinePresenter.InfoView.class));
        // Overwriting the stored token makes the next request carry one the backend never issued.
        SpUtils.put(app, "token", "stale");
        mine.getMyInfo();
        assertEquals(Backend.BAD_TOKEN, failCode("onFailure"));

        // A backend with another key on the same port rejects the app's signatures; the token is
        // still stale, yet the signature refusal is the one expected.
        backend.stop();
        backend = new Backend("another-key").start(Backend.manifestPort());
        mine.getMyInfo();
        assertEquals(Backend.BAD_SIGN, failCode("onFailure"));
    }

    @Test
    public void initAppTellsANewDeviceFromAKnownOne() {
        MainPresenter main = new MainPresenter(app);
        main.setInitAppCallback(view(MainPresenter.InitAppCallback.class));
        main.loadInitApp();
        // The first call from this device reports 0 and the repeated call reports 1.
        assertEquals(0, this.<InitAppEntity>reply("onInitAppLoaded").device_id);
        main.loadInitApp();
        assertEquals(1, this.<InitAppEntity>reply("onInitAppLoaded").device_id);
    }
}
