/*
 * Checks the 赚钱 tab's AHNewMakeMoneyFragment. Each type tab holds an AHNewGameListFragment, which
 * list finds by gameType, and names reads a list's loaded games in order. tap finds a game's row
 * by name, clicks it and checks the started screen, the game's adid and an http url, so the order
 * from names must match lvGameList's row positions. The other tests follow the rolling search hint
 * into AHSearchGameActivity and the video button to the gold dialog, checking coins on the
 * backend.
 */
package com.jf.house.ui.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.makemoney.GameInfoEntity;
import com.jf.house.ui.activity.AHH5DuoYouWebInfoActivity;
import com.jf.house.ui.activity.AHH5WebInfoActivity;
import com.jf.house.ui.activity.makemoney.AHSearchGameActivity;
import com.jf.house.ui.activity.news.NewGoldDialogActivity;
import com.jf.house.ui.fragment.AHNewGameListFragment;
import com.jf.house.ui.fragment.AHNewMakeMoneyFragment;

import org.junit.Test;

/** Tab 2 "赚钱": game lists by type, the rolling search hint, and the reward video. */
public class MakeMoneyTabTest extends TabsCase {

    @Test
    public void eachTypeTabListsItsGamesAndAGameOpensItsPage() {
        AHNewMakeMoneyFragment money = tab(2, AHNewMakeMoneyFragment.class);
        // There are seven type tabs, whose lists include the types "-99", "-98" and numbered ones
        // such as "1".
        assertEquals(7, money.tablayout.getTabCount());
        AHNewGameListFragment recommended = list(money, "-99"), simple = list(money, "-98");
        // The default list must reach its 8 games.
        until(() -> recommended.games.size() == 8, "the default tab's games: all not yet started");
        until(() -> names(simple).toString().equals("[开心消消乐, 捕鱼达人]"), "the light games");
        // The third tab is selected and the pager scrolled so that its page is shown.
        money.tablayout.getTabAt(2).select();
        scroll(money.viewPager);
        TextView title = money.tablayout.getTabAt(2).getCustomView().findViewById(R.id.tv_title);
        assertEquals("益智", title.getText().toString());
        // getTextSize is in pixels, and dividing by scaledDensity gives sp, so the selected tab's
        // title must be 18sp.
        assertEquals(18, title.getTextSize() / main.getResources().getDisplayMetrics().scaledDensity, 0.01);
        AHNewGameListFragment puzzles = list(money, "1");
        until(() -> texts(puzzles.lvGameList).contains("成语大富翁"), "the puzzle games");
        assertEquals("[开心消消乐, 成语大富翁, 数字华容道]", names(puzzles).toString());

        // Games in one list can open different screens: 7001 opens AHH5WebInfoActivity and 7004
        // opens AHH5DuoYouWebInfoActivity.
        tap(puzzles, "开心消消乐", AHH5WebInfoActivity.class, "7001");
        tap(puzzles, "成语大富翁", AHH5DuoYouWebInfoActivity.class, "7004");
    }

    @Test
    public void aRollingHintSearchesForThatGame() {
        AHNewMakeMoneyFragment money = tab(2, AHNewMakeMoneyFragment.class);
        // The switcher's current view stays empty until a hint arrives.
        until(() -> ((TextView) money.tvSearch.getCurrentView()).getText().length() > 0, "a search hint");
        String hint = ((TextView) money.tvSearch.getCurrentView()).getText().toString();
        click(money.tvSearch.getCurrentView());
        Intent intent = started();
        assertEquals(AHSearchGameActivity.class.getName(), intent.getComponent().getClassName());
        // The hint the user tapped travels on as search_key.
        assertEquals(hint, intent.getStringExtra("search_key"));

        AHSearchGameActivity search = open(AHSearchGameActivity.class, intent);
        until(() -> texts(search.svList).contains(hint), "the search result");
        // The hint names exactly one game.
        assertEquals(1, search.gameList.size());
    }

    @Test
    public void theVideoButtonPaysAfterTheVideo() {
        AHNewMakeMoneyFragment money = tab(2, AHNewMakeMoneyFragment.class);
        // Clicking waits until the reward video has loaded.
        until(() -> money.rewardVideoAd != null, "the video loaded");
        long before = backend.user(uid).coins;
        click(money.ivVideo);
        Intent gold = started();
        assertEquals(NewGoldDialogActivity.class.getName(), gold.getComponent().getClassName());
        assertEquals(100, gold.getDoubleExtra("reward_gold_amount", 0), 0);
        // The backend gains exactly the 100 that the dialog shows.
        assertEquals(before + 100, backend.user(uid).coins);
    }

    private AHNewGameListFragment list(AHNewMakeMoneyFragment money, String type) {
        // Every page fragment must be an AHNewGameListFragment, or the cast fails. The first one
        // with a matching gameType is returned.
        for (androidx.fragment.app.Fragment f : money.pageFragments) {
            if (type.equals(((AHNewGameListFragment) f).gameType)) {
                return (AHNewGameListFragment) f;
            }
        }
        throw new AssertionError("no list of type " + type);
    }

    /** The names of the games the list shows. */
    private static java.util.List<String> names(AHNewGameListFragment list) {
        java.util.List<String> names = new java.util.ArrayList<>();
        // Names are taken from the list's data in order, and tap uses that order as row positions.
        for (GameInfoEntity game : list.games) {
            names.add(game.getAdname());
        }
        return names;
    }

    private void tap(AHNewGameListFragment list, String game, Class<?> screen, String adid) {
        int row = names(list).indexOf(game);
        // No view is passed, so the row number serves as both the position and the id.
        list.lvGameList.performItemClick(null, row, row);
        Intent intent = started();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(adid, intent.getStringExtra("adid"));
        // The url only needs to start with http; its host is not checked.
        assertTrue(intent.getStringExtra("url").startsWith("http"));
    }
}
