package com.jf.house.ui.activity.main;

import android.os.Build;
import android.os.Bundle;

import app.core.base.activity.BaseActivity;
import app.mvp.framework.base.error.ApiError;
import app.mvp.framework.utils.ActivityLauncher;

import butterknife.BindView;

import com.cmcm.cmgame.GameView;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.main.RewardCardEntity;
import com.jf.house.mvp.model.entity.main.SignDetailEntity;
import com.jf.house.mvp.presenter.main.MainPresenter;
import com.jf.house.ui.activity.news.NewGoldDialogActivity;

import cmgame.ad.b_2;
import cmgame.ad.c_2;
import cmgame.ad.d_2;
import cmgame.ad.g_2;

import java.util.List;

/**
 * Hosts the mini-game view, registers itself for game callbacks and reports game start and end to
 * the server.
 */
public class AHGameActivity extends BaseActivity implements b_2, g_2, d_2, c_2, MainPresenter.MineCallback {

    @BindView(R.id.gameView)
    public GameView gameView;

    public MainPresenter presenter9;
    public String gameId;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.jf_fg_h5_game_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleView.setText("玩小游戏赚钱");

        presenter9 = new MainPresenter(this);
        presenter9.setMineCallback(this);

        initGameView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Callbacks registered in initGameView are cleared after super.
        d.d.a.a_2.l();
        d.d.a.a_2.a((d.d.a.x.a_2) null);
        d.d.a.a_2.m();
        d.d.a.a_2.k();
        d.d.a.a_2.j();
    }

    public final void initGameView() {
        // Below Android 5.0 only a message is shown.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // 不支持低版本，仅支持android5.0或以上版本
            ActivityLauncher.showMessage(AHGameActivity.this, "不支持低版本，仅支持android 5.0或以上版本!");
        }

        gameView.b(this);
        // 注册游戏回调
        d.d.a.a_2.a((b_2) this);
        d.d.a.a_2.a((g_2) this);
    }

    @Override
    public void i(String s) {
    }

    @Override
    public void c(boolean b) {

    }

    @Override
    public void a(String sessionId, int gameDuration) {
        // gameId comes from the last b(...) call. It is null if no game start was reported first.
        presenter9.endGame(gameId, sessionId, gameDuration);
        if (gameDuration < 120) {
            ActivityLauncher.showMessage(this, "试玩时间不足2分钟，无法获得奖励，请多玩一下吧~");
        }
    }

    @Override
    public void a(String sessionId, int gameDuration, int reward) {

    }

    @Override
    public void onSignDetail(SignDetailEntity responseEntity) {

    }

    @Override
    public void onRewardCards(List<RewardCardEntity> cardEntities) {

    }

    @Override
    public void b(String gameId, String data) {
        // Stored so that the end report names the same game.
        this.gameId = gameId;
        presenter9.beginGame(gameId, data);
    }

    @Override
    public void onGoldUpdated(long delta) {
        // Zero or negative changes show no reward dialog.
        if (0 < delta) {
            NewGoldDialogActivity.startWithRewardType(AHGameActivity.this, delta, 2);
        }
    }

    @Override
    public void onEntityLoaded(ApiError apiError) {

    }

}
