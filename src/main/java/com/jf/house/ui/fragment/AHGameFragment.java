/*
 * Shows a game list from an external SDK and reports play to MainPresenter. initData builds the
 * presenter and then posts a message that runs initGameView half a second later on the main
 * thread. That call draws the list and registers this fragment as the game and reward listener. A
 * game click stores its url and starts the game on the presenter, and a play-time callback ends it
 * with that same url. onDestroy drops pending messages and unregisters the SDK hooks.
 */
package com.jf.house.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.jess.arms.utils.ArmsUtils;
import app.base.BaseFragment;
import logging.core.Logger;

import java.util.List;

public class AHGameFragment extends BaseFragment implements MainPresenter.MineCallback, GameListener, GameRewardListener, GameCloseListener, GameCallback {

    @BindView(R.id.gameView)
    public GameView gameView;
    public MainPresenter presenter;

    /**
     * Any message triggers initGameView, whatever its what value, and it runs on the main looper,
     * so view work is allowed here.
     */
    public Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            dispatchInit(AHGameFragment.this);
        }
    };

    public static void dispatchInit(AHGameFragment v) {
        v.initGameView();
    }

    public final void initGameView() {
        // Below API 21 (Android 5.0) only a toast is shown, and no list is drawn and no listener
        // is registered.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ArmsUtils.makeText(getContext(), "不支持低版本，仅支持android 5.0或以上版本!");
            return;
        }
        gameView.showGameList(getActivity());
        GameSdk.setGameListener((GameListener) this);
        GameSdk.setGameRewardListener((GameRewardListener) this);
    }

    public View rootView;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated once and then reused, so a recreated view hierarchy returns the same root with
        // its state.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.jf_fg_h5_game_list, null);
        }
        return rootView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        rootView.findViewById(R.id.view_status_bar);
        presenter = new MainPresenter(getContext());
        presenter.setMineCallback(this);
        // The handler is null once onDestroy has run, so no init is posted after destroy.
        if (null != handler) {
            // handleMessage never reads the what value 1; only the 500 ms delay matters.
            handler.sendEmptyMessageDelayed(1, 500);
        }
    }

    @Override
    public void onSignDetailLoaded(SignDetailEntity responseEntity) {

    }

    @Override
    public void onRewardCardsLoaded(List<RewardCardEntity> cards) {

    }

    @Override
    public void onGamePlayTime(String gameId, int playTime) {
        Logger.tag("h5game").log("ssssssssssss=" + gameId + "i=============" + playTime);
        // Uses the url saved by the last onGameClick, which is null if no click has come yet.
        presenter.endGame(gameUrl, gameId, playTime);
    }

    public String gameUrl;
    @Override
    public void onGameClick(String url, String gameId) {
        gameUrl = url;
        presenter.beginGame(url, gameId);
    }

    @Override
    public void onGameEvent(String gameId, int errCode, int period) {

    }

    @Override
    public void onSpeedyRewardResult(boolean isSuccess) {

    }

    @Override
    public void onGameExit(String gameId) {

    }

    @Override
    public void onGameGoldReceived(long nowGold) {
        // Zero or negative gold opens no dialog.
        if (0 < nowGold) {
            NewGoldDialogActivity.start(getContext(), nowGold, 2);
        }
    }

    @Override
    public void onDestroy() {
        if (null != handler) {
            // A null token removes every pending message and callback, so a queued init cannot run
            // on a destroyed fragment.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        // Clears every SDK hook, including the adapter, the close listener and the callback, which
        // this class never sets itself.
        GameSdk.clearGameListener();
        GameSdk.setGameAdapter((GameAdapter) null);
        GameSdk.clearGameRewardListener();
        GameSdk.clearGameCloseListener();
        GameSdk.clearGameCallback();
        super.onDestroy();
    }
}
