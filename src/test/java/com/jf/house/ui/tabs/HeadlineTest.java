/*
 * Covers the news tab and the article screen under Robolectric, driving the WebView clients by
 * hand. HeadlineFragment fills with channels, and the first channel's NewsWebFragment loads a page
 * served by the local backend. Its WebViewClient keeps channel links in the same view and starts
 * NewsContentActivity for article links. read imitates a reader by letting time pass and scrolling
 * in thirds, after which the article screen starts the gold dialog and the backend credits coins.
 * paidRead goes straight through MinePresenter, awaiting each reply, so the daily limit can be
 * reached quickly. Started activities are taken off the app's queue, so each check sees only what
 * its own step launched.
 */
package com.jf.house.ui.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.jf.gxb.R;
import com.jf.house.mvp.presenter.mine.MinePresenter;
import com.jf.house.ui.activity.news.NewGoldDialogActivity;
import com.jf.house.ui.activity.news.NewsContentActivity;
import com.jf.house.ui.activity.news.RewardDialogActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.core.feature.util.SpUtils;
import app.news.ui.HeadlineFragment;
import app.news.ui.NewsWebFragment;

/** Tab 3 "头条": news channels, articles read for gold, the reading rules. */
public class HeadlineTest extends TabsCase {

    /**
     * Channel 1022's page on the local backend, whose port comes from the backend's manifest.
     */
    static final String CHANNEL = "http://127.0.0.1:" + server.Backend.manifestPort() + "/news/1022/YOUR_APP_ID";
    /**
     * An article link as it appears on that channel's page; the first test checks that the page
     * really contains it.
     */
    static final String ARTICLE = CHANNEL + "/detail/10220000000000000001?from=list&scene=feed";

    @Test
    public void channelsShowTheirNewsAndLinksOfArticlesOpenApart() throws Exception {
        HeadlineFragment news = tab(3, HeadlineFragment.class);
        until(() -> news.tabLayout.getTabCount() == 10, "the channels");
        // The first visit also starts the reading rules. Taking that start off the queue here
        // keeps the later assertNull about channel links meaningful.
        shadowOf(app).getNextStartedActivity(); // the reading rules of the first visit
        assertEquals("推荐", news.tabLayout.getTabAt(0).getText().toString());
        NewsWebFragment first = (NewsWebFragment) news.fragments.get(0);
        until(() -> first.webView != null && shadowOf(first.webView).getLastLoadedUrl() != null, "the channel page");
        assertEquals(CHANNEL, shadowOf(first.webView).getLastLoadedUrl());
        // Reads the whole body, because "\\A" as the delimiter makes the scanner return all input
        // in one token.
        String page = new java.util.Scanner(new java.net.URL(CHANNEL).openStream(), "UTF-8").useDelimiter("\\A").next();
        assertTrue("the channel's page links its articles", page.contains("<a href=\"" + ARTICLE + "\">"));

        // Another channel, 1021, on the same path. A channel link must load in the same WebView
        // and start nothing.
        String channel = CHANNEL.replace("1022", "1021");
        shadowOf(first.webView).getWebViewClient().shouldOverrideUrlLoading(first.webView, channel);
        assertEquals(channel, shadowOf(first.webView).getLastLoadedUrl());
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(first.webView).getWebViewClient().shouldOverrideUrlLoading(first.webView, ARTICLE);
        Intent article = started();
        assertEquals(NewsContentActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(ARTICLE, article.getStringExtra("bd_news_url"));
    }

    @Test
    public void readingAnArticleFillsTheRingAndPaysGoldOnce() {
        Intent intent = new Intent(app, NewsContentActivity.class).putExtra("bd_news_url", ARTICLE);
        NewsContentActivity page = open(NewsContentActivity.class, intent);
        assertEquals(ARTICLE, shadowOf(page.webView).getLastLoadedUrl());
        // The title received here is the one the gold dialog later names, and it comes with the
        // reading ring becoming visible.
        shadowOf(page.webView).getWebChromeClient().onReceivedTitle(page.webView, "一篇头条新闻的标题");
        assertEquals(View.VISIBLE, page.progressBar.getVisibility());
        read(page);
        Intent gold = started();
        assertEquals(NewGoldDialogActivity.class.getName(), gold.getComponent().getClassName());
        // An article pays 20 gold, and the backend holds exactly 20, so the user started with
        // none.
        assertEquals(20, gold.getDoubleExtra("reward_gold_amount", 0), 0);
        assertEquals("一篇头条新闻的标题", gold.getStringExtra("reward_news_title"));
        assertEquals(20, backend.user(uid).coins);

        settle(1000);
        // Reading the same article again gives the toast and no second payout.
        read(page);
        assertEquals("这篇文章您已阅读好久，换一篇文章阅读领取奖励吧!", ShadowToast.getTextOfLatestToast());
        assertNull("one article pays once", shadowOf(app).getNextStartedActivity());
        assertEquals(20, backend.user(uid).coins);
    }

    /** Reads on: the ring waits at each third until the page is scrolled. */
    private void read(NewsContentActivity page) {
        // Three pauses of 13 s, each followed by a scroll to 400, 800 and then 1200 px, and a
        // final 13 s make 52 s of reading. Each scroll goes further than the one before, so the
        // page really moves each time.
        for (int third = 1; third <= 3; third++) {
            settle(13000);
            page.webView.scrollTo(0, 400 * third);
        }
        settle(13000);
    }

    /** Reads that article long enough through the app's presenter: the backend pays it. */
    private void paidRead(MinePresenter mine, String title) {
        mine.startRead(title);
        // Each call waits for its showNewsRead reply before the next call, so the reads never
        // overlap on the backend.
        await("showNewsRead");
        mine.endNews(title, 10);
        await("showNewsRead");
    }

    @Test
    public void theThirtyFirstArticleOfTheDayShowsTheLimit() {
        MinePresenter mine = new MinePresenter(app);
        mine.setNewsReadView(view(MinePresenter.NewsReadView.class));
        // Thirty paid reads at 20 gold each put 600 on the backend before the screen opens.
        for (int i = 1; i <= 30; i++) {
            paidRead(mine, "今天的第" + i + "篇头条");
        }
        NewsContentActivity page = open(NewsContentActivity.class, new Intent(app, NewsContentActivity.class).putExtra("bd_news_url", ARTICLE));
        shadowOf(page.webView).getWebChromeClient().onReceivedTitle(page.webView, "今天的第31篇头条");
        // The day's limit reaches the screen as "tt_news_rule_limit" set to 1, and reading starts
        // only once it is set.
        until(() -> SpUtils.getInt(app, "tt_news_rule_limit") == 1, "the day's limit");
        read(page);
        assertEquals("您今日阅读金币已领完!", ShadowToast.getTextOfLatestToast());
        // The coins are still 600, so the 31st article paid nothing.
        assertEquals(30 * 20, backend.user(uid).coins);
    }

    @Test
    public void theGoldDialogDoublesTheReadingGoldWithAVideo() {
        MinePresenter mine = new MinePresenter(app);
        mine.setNewsReadView(view(MinePresenter.NewsReadView.class));
        paidRead(mine, "标题");
        // The dialog gets the same 20 gold and title that the presenter's read has just paid.
        Intent intent = new Intent(app, NewGoldDialogActivity.class).putExtra("reward_gold_amount", 20.0)
                .putExtra("reward_type", 1).putExtra("reward_news_title", "标题").putExtra("reward_video_source", 5);
        NewGoldDialogActivity dialog = open(NewGoldDialogActivity.class, intent);
        assertEquals("恭喜获得20金币", dialog.jfNewGoldAmount.getText().toString());
        until(() -> dialog.rewardVideoAd != null, "the video loaded");
        click(dialog.jfNewGoldDoubleBtn);
        // The double button disappears once the video's gold is paid, which doubles 20 to 40.
        until(() -> dialog.jfNewGoldDoubleBtn.getVisibility() == View.GONE, "the video's gold");
        assertEquals(40, backend.user(uid).coins);
        settle(3500);
        click(dialog.jfNewGoldCloseBtn);
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void theReadingRulesShowOnTheFirstVisitAndOnTheRulesButton() {
        HeadlineFragment news = tab(3, HeadlineFragment.class);
        // The first visit to tab 3 starts the rules.
        assertEquals(RewardDialogActivity.class.getName(), started().getComponent().getClassName());
        // Leaving for tab 0 and coming back must not start the rules again.
        main.jf_ac_main_tablayout.getTabAt(0).select();
        main.jf_ac_main_tablayout.getTabAt(3).select();
        settle(300);
        assertNull("once", shadowOf(app).getNextStartedActivity());

        click(news.leftButton);
        Intent intent = started();
        assertEquals(RewardDialogActivity.class.getName(), intent.getComponent().getClassName());
        RewardDialogActivity rules = open(RewardDialogActivity.class, intent);
        // The rules list loads after the screen opens, so the test waits for its 每篇20金币 line.
        until(() -> texts(rules.jfRewardRecycleview).contains("每篇20金币"), "the rules");
        assertTrue(rules.jfRewardTitleDesp.getText().toString().contains("20金币"));
        click(rules.findViewById(R.id.jf_reward_btn_start));
        assertTrue(rules.isFinishing());
    }
}
