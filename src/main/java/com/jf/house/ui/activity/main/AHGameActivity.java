/*
 * Screen that shows the game SDK's game list and reports play sessions to the presenter. Clicking
 * a game stores its id and calls beginGame. When the SDK reports play time, endGame is sent with
 * that id, and a notice appears if the duration is under 120. Gold reported through the SDK opens
 * a reward dialog. Listeners are set on the static GameSdk in initGameView and cleared in
 * onDestroy.
 */
package com.jf.house.ui.activity.main;

import android.os.Build;
import android.os.Bundle;

import core.app.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import butterknife.BindView;

import com.cmcm.cmgame.GameView;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.main.RewardCardEntity;
import com.jf.house.mvp.model.entity.main.SignDetailEntity;
import com.jf.house.mvp.presenter.main.MainPresenter;
import com.jf.house.ui.activity.news.NewGoldDialogActivity;

import cmgame.ad.GameCallback;
import cmgame.ad.GameCloseListener;
import cmgame.ad.GameListener;
import cmgame.ad.GameRewardListener;
import cmgame.ad.GameSdk;
import lib.game.sdk.callback.GameAdapter;

import java.util.List;

public class AHGameActivity extends BaseActivity implements GameListener, GameRewardListener, GameCloseListener, GameCallback, MainPresenter.MineCallback {

    @BindView(R.id.gameView)
    public GameView gameView;

    public MainPresenter presenter;
    public String gameId;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.jf_fg_h5_game_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleView.setText("玩小游戏赚钱");

        presenter = new MainPresenter(this);
        presenter.setMineCallback(this);

        initGameView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // GameSdk holds listeners statically; clearing them stops callbacks into this destroyed
        // activity.
        GameSdk.clearGameListener();
        GameSdk.setGameAdapter((GameAdapter) null);
        GameSdk.clearGameRewardListener();
        GameSdk.clearGameCloseListener();
        GameSdk.clearGameCallback();
    }

    public final void initGameView() {
        // Below API 21 only a message shows. The list is not displayed and no listener is
        // registered, so no session is reported.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // 不支持低版本，仅支持android5.0或以上版本
            ArmsUtils.makeText(AHGameActivity.this, "不支持低版本，仅支持android 5.0或以上版本!");
            return;
        }

        gameView.showGameList(this);
        // 注册游戏回调
        GameSdk.setGameListener((GameListener) this);
        GameSdk.setGameRewardListener((GameRewardListener) this);
    }

    @Override
    public void onGameExit(String s) {
    }

    @Override
    public void onSpeedyRewardResult(boolean b) {

    }

    @Override
    public void onGamePlayTime(String sessionId, int gameDuration) {
        // gameId comes from the last onGameClick(...) call. It is null if no game start was reported first.
        presenter.endGame(gameId, sessionId, gameDuration);
        // endGame is sent for any duration; this threshold only decides the notice, which presents
        // 120 as two minutes.
        if (gameDuration < 120) {
            ArmsUtils.makeText(this, "试玩时间不足2分钟，无法获得奖励，请多玩一下吧~");
        }
    }

    @Override
    public void onGameEvent(String sessionId, int gameDuration, int reward) {

    }

    @Override
    public void onSignDetailLoaded(SignDetailEntity responseEntity) {

    }

    @Override
    public void onRewardCardsLoaded(List<RewardCardEntity> cardEntities) {

    }

    @Override
    public void onGameClick(String gameId, String data) {
        // Kept for the endGame call made when play time is reported.
        this.gameId = gameId;
        presenter.beginGame(gameId, data);
    }

    @Override
    public void onGameGoldReceived(long delta) {
        // Zero or negative amounts show nothing.
        if (0 < delta) {
            NewGoldDialogActivity.start(AHGameActivity.this, delta, 2);
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

}
