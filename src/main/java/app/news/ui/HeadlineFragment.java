/*
 * Shows the headline screen: a title bar plus a tab strip bound to a view pager of ten
 * NewsWebFragment channel pages. initViews binds the widgets and posts a delayed message, and the
 * main-thread handler then builds the pages in loadChannels. The left title button logs an
 * analytics event and opens the reward rule dialog. onDestroyView drops pending messages and nulls
 * the handler, so a delayed load cannot reach a torn-down view.
 */
package app.news.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jf.commonlibs.utils.YMEvent;
import com.jf.commonres.source.BaiDuChannel;
import com.jf.gxb.R;
import com.jf.house.ui.activity.news.RewardDialogActivity;

import app.base.BaseFragment;
import app.news.adapter.paired.FragmentTitleAdapter;

import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

public class HeadlineFragment extends BaseFragment implements View.OnClickListener {

    public View rootView;
    public TextView titleView;


    public List<Fragment> fragments;
    public List<String> titles;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public FragmentTitleAdapter adapter;


    public TextView leftButton;
    public TextView rightButton;

    /**
     * Runs loadChannels for any message, whatever its what value; it is bound to the main looper,
     * so the pager is touched on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            loadChannels();
        }
    };

    /**
     * Builds both lists in the same order, so index i of each belongs to the same channel; for
     * example, index 0 pairs the recommend channel with the first title. Both lists must stay the
     * same length, because the adapter counts titles but fetches fragments.
     */
    public void loadChannels() {
        fragments = new ArrayList<>();
        fragments.add(NewsWebFragment.newInstance(BaiDuChannel.CHANNEL_RECOMMEND_1022));
        fragments.add(NewsWebFragment.newInstance(BaiDuChannel.CHANNEL_HOTSPOT_1021));
        fragments.add(NewsWebFragment.newInstance(BaiDuChannel.CHANNEL_ENTERTAINMENT_1001));
        fragments.add(NewsWebFragment.newInstance(BaiDuChannel.CHANNEL_SPORT_1002));
        fragments.add(NewsWebFragment.newInstance(BaiDuChannel.CHANNEL_LIFE_1035));
        fragments.add(NewsWebFragment.newInstance(BaiDuChannel.CHANNEL_MILITARY_1012));
        fragments.add(NewsWebFragment.newInstance(BaiDuChannel.CHANNEL_TECHNOLOGY_1013));
        fragments.add(NewsWebFragment.newInstance(BaiDuChannel.CHANNEL_VIDEO_1057));
        fragments.add(NewsWebFragment.newInstance(BaiDuChannel.CHANNEL_ANIME_1055));
        fragments.add(NewsWebFragment.newInstance(BaiDuChannel.CHANNEL_MUSIC_VIDEO_1058));

        titles = new ArrayList<>();
        titles.add("推荐");
        titles.add("热点");
        titles.add("娱乐");
        titles.add("体育");
        titles.add("生活");
        titles.add("军事");
        titles.add("科技");
        titles.add("视频");
        titles.add("动漫");
        titles.add("音乐");

        // Uses the child fragment manager because the pages are nested inside this fragment;
        // passing true lets the tab strip rebuild its tabs when the adapter's data changes.
        adapter = new FragmentTitleAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager, true);
    }

    public final void initViews(View view) {
        tabLayout = view.findViewById(R.id.jf_news_tab_layout);
        viewPager = view.findViewById(R.id.jf_news_view_pager);

        leftButton = view.findViewById(R.id.jf_title_left);
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setOnClickListener(this);

        rightButton = view.findViewById(R.id.jf_title_right);
        rightButton.setVisibility(View.INVISIBLE);
        rightButton.setOnClickListener(this);

        titleView = view.findViewById(R.id.jf_title_mid);
        titleView.setText("头条");

        // 加载channel
        if (handler != null) {
            // The handler never reads the what value 1; the 500 ms delay defers page creation
            // until after view setup returns.
            handler.sendEmptyMessageDelayed(1, 500);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.jf_title_left:
                YMEvent.onEvent(getContext(), "news_rule_dialog", "头条_规则弹框");
                ArmsUtils.startActivity(RewardDialogActivity.class);
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is inflated once and then reused, but initViews runs on every call and re-posts
        // the load; once onDestroyView has nulled the handler, the repost is skipped and the pager
        // keeps its earlier adapter.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.jf_fg_headline_layout, container, false);
        }
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroyView();
    }
}
