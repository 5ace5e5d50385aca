/*
 * Shows the weekly bounty ranking: the user's own rank and amount, a rank list that can be
 * collapsed to 10 rows, a list of reward items and the rule text. Its buttons lead to other parts
 * of the app. initViews creates the two backing lists and requests the ranking. initRecyclerViews
 * attaches adapters to those same lists, and showWeekRank refills them in place when the presenter
 * answers. The expanded flag is shared between the see-more button and showWeekRank, so a refresh
 * keeps the user's choice.
 */
package com.jf.house.ui.activity.mine;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jf.commonlibs.utils.StringUtils;
import com.jf.commonlibs.utils.YMEvent;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.responseEntity.MineWeekResponseEntity;
import com.jf.house.mvp.presenter.mine.MinePresenter;
import com.jf.house.ui.activity.main.AHNewRewardYiYuanActivity;
import com.jf.house.ui.adapter.mine.BountyWeekAdapter;
import com.jf.house.ui.adapter.mine.BountyWeekRandAdapter;

import core.app.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class AHBountyWeekActivity extends BaseActivity implements MinePresenter.WeekView {
    @BindView(R.id.jf_toolbar_title)
    public TextView jfToolbarTitle;
    @BindView(R.id.jf_week_tv_top_num)
    public TextView jfWeekTvTopNum;
    @BindView(R.id.jf_week_tv_monery_num)
    public TextView jfWeekTvMoneryNum;
    @BindView(R.id.jf_week_btn_start_top)
    public TextView jfWeekBtnStartTop;
    @BindView(R.id.jf_week_num)
    public TextView jfWeekNum;
    @BindView(R.id.item_recycler_view)
    public RecyclerView itemRecyclerView;
    @BindView(R.id.jf_week_paiming_recycle)
    public RecyclerView jfWeekPaimingRecycle;
    @BindView(R.id.jf_week_small_game)
    public LinearLayout jfWeekSmallGame;
    @BindView(R.id.jf_week_everyday_checkin)
    public LinearLayout jfWeekEverydayCheckin;
    @BindView(R.id.jf_week_yiyuan_tixian)
    public LinearLayout jfWeekYiyuanTixian;
    @BindView(R.id.jf_week_jiangli_rule)
    public TextView jfWeekJiangliRule;
    @BindView(R.id.jf_week_swipe)
    public SwipeRefreshLayout jfWeekSwipe;
    @BindView(R.id.btn_look_more)
    public TextView btnLookMore;

    public MinePresenter minePresenter;
    /**
     * Both lists are created once and handed to their adapters. They are only cleared and
     * refilled, never replaced, so the adapters keep seeing the same data.
     */
    public List<MineWeekResponseEntity.RankList> rankList;
    public List<MineWeekResponseEntity.RandReWard> randRewards;

    public BountyWeekAdapter rankAdapter;//列表适配器
    public BountyWeekRandAdapter randAdapter;//列表适配器
    /**
     * True while the rank list shows every row; only the see-more button toggles it.
     */
    public boolean expanded = false;

    @Override
    public void initData(Bundle savedInstanceState) {
        minePresenter = new MinePresenter(this);
        minePresenter.setWeekView(this);
        initViews();
        initRecyclerViews();
        initSwipeRefresh();
    }

    @Override
    public void showWeekRank(MineWeekResponseEntity data) {
        // The spinner, started in initViews or by a pull, is stopped on every response; showError
        // does the same.
        jfWeekSwipe.setRefreshing(false);
        // An empty or missing row list leaves the previous ranking on screen; the header texts and
        // the reward list below are updated either way.
        if (data.getRows() != null && data.getRows().size() > 0) {
            rankList.clear();
            rankList.addAll(data.getRows());
            // More than 10 entries are collapsed to 10 unless the list is expanded. Otherwise the
            // same value as the expanded state, -1, is used.
            if (!expanded && rankList.size() > 10) {
                rankAdapter.setMaxCount(10);
            } else {
                rankAdapter.setMaxCount(-1);
            }
            rankAdapter.notifyDataSetChanged();
        }
        // The title, the user's rank, the amount formatted by StringUtils.getDoubleText with the
        // yuan suffix, and the rule are set from each response.
        jfWeekNum.setText(data.getTitle());
        jfWeekTvTopNum.setText(data.getUser().getRank());
        jfWeekTvMoneryNum.setText(StringUtils.getDoubleText(data.getUser().getMoney()) + "元");
        jfWeekJiangliRule.setText(data.getRule());
        // The reward list is cleared and refilled from item_list on every response, refreshes
        // included.
        randRewards.clear();
        randRewards.addAll(data.getItem_list());
        randAdapter.notifyDataSetChanged();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void showError(String path, String errorCode, String message) {
        jfWeekSwipe.setRefreshing(false);
    }

    public final void initViews() {
        jfToolbarTitle.setText("赏金周榜");
        rankList = new ArrayList<>();
        randRewards = new ArrayList<>();
        // The request is sent before initRecyclerViews creates the adapters, so this order relies
        // on the response arriving after initData returns.
        minePresenter.getWeekRank();
        jfWeekSwipe.setRefreshing(true);

    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.jf_ac_week_list;
    }

    @OnClick({R.id.btn_look_more, R.id.jf_week_btn_start_top, R.id.jf_week_small_game, R.id.jf_week_everyday_checkin, R.id.jf_week_yiyuan_tixian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_look_more://显示更多or 收起
                // When collapsing with 15 rows, the limit goes back to 10 and the more icon
                // returns; with 8 rows the limit stays -1. Expanding always sets -1 and shows the
                // collapse icon.
                if (expanded) {
                    if (rankList.size() > 10) {
                        rankAdapter.setMaxCount(10);
                    } else {
                        rankAdapter.setMaxCount(-1);
                    }
                    Drawable drawable = getResources().getDrawable(R.mipmap.jf_gengduo);
                    // setCompoundDrawables needs explicit bounds, so the drawable's minimum width
                    // and height are used.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    btnLookMore.setCompoundDrawables(null, null, drawable, null);
                } else {
                    rankAdapter.setMaxCount(-1);
                    Drawable drawable = getResources().getDrawable(R.mipmap.jf_shouqi);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    btnLookMore.setCompoundDrawables(null, null, drawable, null);

                }
                // The flag flips only after the limit is chosen, so the branch above tests the
                // state being left.
                expanded = !expanded;
                rankAdapter.notifyDataSetChanged();
                break;
            case R.id.jf_week_btn_start_top://冲榜 bounty_week_goto_list
                YMEvent.onEvent(this, "bounty_week_goto_list", "赏金周榜_我要冲榜");
                // These three buttons post a tag on the EventBus for another screen to act on,
                // then close this one. The one-yuan button below opens its activity and keeps this
                // screen open.
                EventBus.getDefault().post("go_to_cash_page","go_to_cash_page");
                this.finish();
                break;
            case R.id.jf_week_small_game:
                EventBus.getDefault().post("go_to_h5_game","go_to_h5_game");
                this.finish();
                break;
            case R.id.jf_week_everyday_checkin:
                EventBus.getDefault().post("go_to_mine", "go_to_mine");
                this.finish();
                break;
            case R.id.jf_week_yiyuan_tixian:
                ArmsUtils.startActivity(AHNewRewardYiYuanActivity.class);
                break;
        }
    }

    public final void initRecyclerViews() {
        rankAdapter = new BountyWeekAdapter(R.layout.jf_ac_week_list_item, rankList);
        //禁止列表自身纵向滚动
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        itemRecyclerView.setLayoutManager(manager);
        itemRecyclerView.setAdapter(rankAdapter);
        rankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        randAdapter = new BountyWeekRandAdapter(R.layout.jf_ac_week_rank_item, randRewards);
        // The reward list gets its own manager, with vertical scrolling turned off the same way.
        LinearLayoutManager randmanager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        jfWeekPaimingRecycle.setLayoutManager(randmanager);
        jfWeekPaimingRecycle.setAdapter(randAdapter);

    }

    public final void initSwipeRefresh() {
        jfWeekSwipe.setColorSchemeColors(getResources().getColor(R.color.colorRed));
        jfWeekSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh requests the whole ranking again; showWeekRank then applies the 10-row
                // limit again according to expanded.
                minePresenter.getWeekRank();
            }
        });
    }

}
