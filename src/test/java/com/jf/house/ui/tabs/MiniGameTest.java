package com.jf.house.ui.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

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
        assertNull("a short game pays nothing", shadowOf(app).getNextStartedActivity());

        play(games, 130);
        Intent gold = started();
        assertEquals(NewGoldDialogActivity.class.getName(), gold.getComponent().getClassName());
        assertEquals(20, gold.getDoubleExtra("reward_gold_amount", 0), 0);
        assertEquals(20, backend.user(uid).coins);
        NewGoldDialogActivity dialog = open(NewGoldDialogActivity.class, gold);
        assertEquals("恭喜获得20金币", dialog.jfNewGoldAmount.getText().toString());
    }

    /** Starts the first game, lets that many seconds pass and quits it. */
    private void play(AHGameFragment games, int seconds) {
        click(find(games.gameView, "小游戏1"));
        until(() -> texts(games.gameView).contains("退出游戏") && !backend.user(uid).gamesOpen.isEmpty(), "the game running, begun");
        settle(seconds * 1000L);
        click(find(games.gameView, "退出游戏"));
        settle(500);
        until(() -> texts(games.gameView).contains("小游戏1") && backend.user(uid).gamesOpen.isEmpty(), "back to the list, ended");
        settle(1000);
    }
}
