/*
 * Plays games in the 小游戏 tab's gameView by clicking views found by their text; play starts the
 * first game, lets time pass and quits it. The user's gamesOpen on the backend is empty between
 * games, so play waits on it at both ends. That way each game was begun and ended on the server
 * before the test looks for a payout. A 30 s game pays nothing and a 150 s game pays 20 gold. The
 * test then uses the quit panel's ad and game list, and finally leaves that panel at once.
 */
package com.jf.house.ui.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.jf.gxb.R;

import com.jf.house.ui.activity.news.NewGoldDialogActivity;
import com.jf.house.ui.fragment.AHGameFragment;

import org.junit.Test;

/** Tab 1 "小游戏": games played in the game view pay gold for the time played. */
public class MiniGameTest extends TabsCase {

    @Test
    public void playingLongEnoughPaysGoldAndShowsIt() {
        AHGameFragment games = tab(1, AHGameFragment.class);
        until(() -> texts(games.gameView).contains("小游戏1"), "the game list");

        play(games, 30);
        // After 30 s of play no activity is started.
        assertNull("a short game pays nothing", shadowOf(app).getNextStartedActivity());
        click(find(games.gameView, "返回游戏列表"));
        until(() -> texts(games.gameView).contains("小游戏1"), "back to the list");

        play(games, 150);
        Intent gold = started();
        assertEquals(NewGoldDialogActivity.class.getName(), gold.getComponent().getClassName());
        assertEquals(20, gold.getDoubleExtra("reward_gold_amount", 0), 0);
        // The backend holds exactly 20, so the 30 s game added nothing.
        assertEquals(20, backend.user(uid).coins);
        NewGoldDialogActivity dialog = open(NewGoldDialogActivity.class, gold);
        assertEquals("恭喜获得20金币", dialog.jfNewGoldAmount.getText().toString());
        assertFalse("no video doubles a game's gold", texts(dialog.getWindow().getDecorView()).contains("翻倍"));

        // leaving showed the game-end ad, and the quit list starts another game
        View ad = games.gameView.findViewById(R.id.cmgame_sdk_ad_container);
        // The ad container is looked up only once, so if it is missing the wait can only fail.
        until(() -> ad != null && ad.isShown() && ((ViewGroup) ad).getChildCount() > 0, "the game-end ad");
        click(find(games.gameView, "game_2"));
        until(() -> texts(games.gameView).contains("正在玩：小游戏2"), "the game picked on the quit list");

        // leaving the quit panel before its ad has rendered
        find(games.gameView, "退出游戏").performClick();
        find(games.gameView, "返回游戏列表").performClick();
        until(() -> texts(games.gameView).contains("小游戏1"), "back to the list");
    }

    /** Starts the first game, lets that many seconds pass and quits it. */
    private void play(AHGameFragment games, int seconds) {
        click(find(games.gameView, "小游戏1"));
        until(() -> texts(games.gameView).contains("退出游戏") && !backend.user(uid).gamesOpen.isEmpty(), "the game running, begun");
        // The seconds are turned into milliseconds of simulated time.
        settle(seconds * 1000L);
        click(find(games.gameView, "退出游戏"));
        settle(500);
        until(() -> texts(games.gameView).contains("返回游戏列表") && backend.user(uid).gamesOpen.isEmpty(), "the quit panel, the game ended");
        // A further second lets any payout for the ended game arrive before the caller looks for
        // the gold dialog.
        settle(1000);
    }
}
