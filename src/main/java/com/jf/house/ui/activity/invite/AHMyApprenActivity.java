/*
 * Runs the "my apprentices" screen, which has two tabs in a ViewPager: an apprentice list fragment
 * first and a master fragment second. The user switches tabs by tapping the two header blocks or
 * by swiping. InvitePresenter loads the data and calls back showApprentice, showMaster, showReward
 * or showError. Each result updates the header counts and reward badges and is posted on EventBus
 * under a string tag. The paging state lives here: loadNextPage moves the page forward,
 * showApprentice decides whether more pages exist, showError steps a failed page back, and
 * pull-to-refresh resets it to 1.
 */
package com.jf.house.ui.activity.invite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.jf.commonlibs.utils.ToastUtil;
import com.jf.commonlibs.utils.YMEvent;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.responseEntity.InviteMyApprenticeResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.InviteMyMasterResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.InviteRewardResponseEntity;
import com.jf.house.mvp.presenter.inivte.InvitePresenter;
import com.jf.house.ui.fragment.AHMasterFragment;
import com.jf.house.ui.fragment.AHMyApprenFragment;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import com.jess.arms.di.component.AppComponent;
import core.app.ui.base.BaseActivity;
import app.news.adapter.list.FragmentListAdapter;

public class AHMyApprenActivity extends BaseActivity implements InvitePresenter.ApprenticeView, InvitePresenter.RewardView {
    @BindView(R.id.jf_toolbar_title)
    public TextView jfToolbarTitle;
    @BindView(R.id.jf_ac_invite_left_img)
    public ImageView jfAcInviteLeftImg;
    @BindView(R.id.jf_ac_myappren_left_tips)
    public TextView jfAcMyapprenLeftTips;
    @BindView(R.id.jf_ac_myappren_right_tips)
    public TextView jfAcMyapprenRightTips;
    @BindView(R.id.jf_ac_myappren_left_num)
    public TextView jfAcMyapprenLeftNum;
    @BindView(R.id.jf_ac_myappren_right_num)
    public TextView jfAcMyapprenRightNum;
    @BindView(R.id.jf_ac_myappren_viewpager)
    public ViewPager jfAcMyapprenViewpager;
    @BindView(R.id.jf_ac_myappren_left_lay)
    public LinearLayout jfAcMyapprenLeftLay;
    @BindView(R.id.jf_ac_myappren_right_lay)
    public LinearLayout jfAcMyapprenRightLay;
    @BindView(R.id.jf_ac_myappren_swipe)
    public SwipeRefreshLayout jfAcMyapprenSwipe;
    @BindView(R.id.jf_ac_invite_right_img)
    public ImageView jfAcInviteRightImg;

    /**
     * Tab to open first, read from the "invite_viewpager_index" extra; 0 selects the left tab and
     * any other value selects the right one.
     */
    public int initialIndex;
    /**
     * Item 0 must stay an AHMyApprenFragment, because showError casts it to reach its list
     * adapter.
     */
    public FragmentListAdapter pagerAdapter;

    public InvitePresenter presenter;

    /**
     * 是否可以加载更多
     */
    public boolean hasMore = false;

    /**
     * 1-based page of the apprentice list, requested 10 rows at a time.
     */
    public int page = 1;

    /**
     * Starts this screen; viewPagerIndex becomes initialIndex, so 0 opens the apprentice tab and
     * anything else opens the master tab.
     */
    public static void start(Context context, int viewPagerIndex) {
        Intent intent = new Intent();
        intent.putExtra("invite_viewpager_index", viewPagerIndex);
        intent.setClass(context, AHMyApprenActivity.class);
        context.startActivity(intent);
    }

    /**
     * Writes both header counts and shows a reward badge only when its state is non-zero; for
     * example (3, 0, 5, 1) shows "3" with no badge and "5" with a badge.
     */
    public final void updateCounts(int left, int leftReward, int right, int rightReward) {
        // Prefixing "" turns the int into text, so TextView.setText does not treat the number as a
        // string resource id.
        jfAcMyapprenLeftNum.setText("" + left);
        if (leftReward == 0) {
            jfAcInviteLeftImg.setVisibility(View.GONE);
        } else {
            jfAcInviteLeftImg.setVisibility(View.VISIBLE);
        }
        jfAcMyapprenRightNum.setText("" + right);
        if (rightReward == 0) {
            jfAcInviteRightImg.setVisibility(View.GONE);
        } else {
            jfAcInviteRightImg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both view callbacks are registered before the loads start, so their results have a receiver,
     * and initialIndex is read before setupViewPager uses it to pick the first tab.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        Intent dataIntent = getIntent();
        initialIndex = dataIntent.getIntExtra("invite_viewpager_index", 0);
        titleView.setText("我的徒弟");
        presenter = new InvitePresenter(this);
        presenter.setApprenticeView(this);
        presenter.setRewardView(this);
        presenter.loadApprentice(page, 10);
        presenter.loadMaster();
        presenter.showLoading();

        setupViewPager();

        setupSwipeRefresh();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void showApprentice(InviteMyApprenticeResponseEntity result) {
        jfAcMyapprenSwipe.setRefreshing(false);
        // Both the apprentice and master responses carry the same count and state fields, so
        // whichever arrives last sets the header.
        updateCounts(result.apprentice_num, result.apprentice_state, result.receive_num, result.receive_state);
        // More pages exist only while this page is below last_page and came back full; page 1 of
        // last_page 3 with 10 rows gives true, while page 3 of 3, or only 7 rows, gives false.
        if (page < result.last_page && result.list.size() >= 10) {
            hasMore = true;
        } else {
            hasMore = false;
        }
        result.setCanLoadMore(hasMore);
        EventBus.getDefault().post(result, "invite_fragment_apprentice");
    }

    /**
     * receiveType 1 logs the apprentice-tab claim event and any other value logs the master-tab
     * event; the presenter then gets the task's level and type plus the caller's ids.
     */
    public void receiveReward(InviteMyMasterResponseEntity.TaskList item, long apprenticeId, int level, int taskType, int receiveType) {
        if (receiveType == 1) {
            // 我的徒弟 中徒弟中模块的按钮
            YMEvent.onEvent(this,"my_appren_gei_it_now", "我的徒弟_收徒_立即领取");
        } else {
            // 我的徒弟 中出师模块的按钮
            YMEvent.onEvent(this,  "my_master_gei_it_now", "我的徒弟_出师_立即领取");
        }
        presenter.rewardApprentice(item.level, item.task_type, apprenticeId, level, taskType, receiveType);
    }

    /**
     * 出师信息
     * @param result 接口获取的导师数据
     */
    @Override
    public void showMaster(InviteMyMasterResponseEntity result) {
        // Leaves page and hasMore alone, because only the apprentice list is paged.
        jfAcMyapprenSwipe.setRefreshing(false);
        updateCounts(result.apprentice_num, result.apprentice_state, result.receive_num, result.receive_state);

        EventBus.getDefault().post(result, "invite_fragment_master");
    }

    /**
     * Posts a plain string to "invite_ac_main", refreshes both reward badges from the new states,
     * and then sends the result to the apprentice tab when type is 1 and to the master tab
     * otherwise.
     */
    @Override
    public void showReward(InviteRewardResponseEntity result) {
        EventBus.getDefault().post("invite_ac_main", "invite_ac_main");
        if (result.apprentice_state == 0) {
            jfAcInviteLeftImg.setVisibility(View.GONE);
        } else {
            jfAcInviteLeftImg.setVisibility(View.VISIBLE);
        }
        if (result.receive_state == 0) {
            jfAcInviteRightImg.setVisibility(View.GONE);
        } else {
            jfAcInviteRightImg.setVisibility(View.VISIBLE);
        }
        if (result.type == 1) {
            EventBus.getDefault().post(result, "invite_fragment_apprentice_reward");
        } else {
            EventBus.getDefault().post(result, "invite_fragment_master_reward");
        }
    }

    @Override
    public void showError(String hdId, String errCode, String errMessage) {
        jfAcMyapprenSwipe.setRefreshing(false);
        // Stops the spinner; a failed later page of apprentices is stepped back so it can be retried.
        if ("/v2/invite/share_apprentice".equals(hdId) && page > 1) {
            // A failure while loading page 3 sets page back to 2, so the next loadNextPage
            // requests page 3 again.
            page--;
            ((AHMyApprenFragment) pagerAdapter.getItem(0)).apprenticeAdapter.loadMoreFail();
        }
        ToastUtil.makeText(this, errCode, errMessage);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.jf_ac_invite_myappren_layout;
    }

    /**
     * Both header blocks route here, and each one selects its tab in the same way that swiping to
     * it would.
     */
    @OnClick({R.id.jf_ac_myappren_left_lay, R.id.jf_ac_myappren_right_lay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jf_ac_myappren_left_lay:
                showLeftTab();
                break;
            case R.id.jf_ac_myappren_right_lay:
                showRightTab();
                break;
        }
    }

    /**
     * Exposes the paging state and the refresh layout to callers outside this activity.
     */
    public int getCurrentPage() {
        return page;
    }

    public SwipeRefreshLayout getSwipeRefresh() {
        return jfAcMyapprenSwipe;
    }

    /**
     * Pull-to-refresh reloads page 1 of apprentices together with the master data.
     */
    public final void setupSwipeRefresh() {
        jfAcMyapprenSwipe.setColorSchemeColors(getResources().getColor(R.color.colorTextRed));
        jfAcMyapprenSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts paging and reloads both tabs; showLoading is not called
                // again.
                page = 1;
                presenter.loadApprentice(page, 10);
                presenter.loadMaster();
            }
        });
    }

    /**
     * hasMore is only recomputed when showApprentice runs, so until a response arrives it still
     * holds the value from the last page.
     */
    public void loadNextPage() {
        if (hasMore) {
            page++;
            presenter.loadApprentice(page, 10);
        }
    }

    /**
     * Stops any refresh spinner, highlights the left block, dims the right one and shows page 0;
     * showRightTab below mirrors this for page 1.
     */
    public final void showLeftTab() {
        if (jfAcMyapprenSwipe != null) {
            jfAcMyapprenSwipe.setRefreshing(false);
        }
        jfAcMyapprenLeftLay.setBackground(getResources().getDrawable(R.drawable.jf_bg_frame_origin_btn));
        jfAcMyapprenLeftNum.setTextColor(getResources().getColor(R.color.colorWhiter));
        jfAcMyapprenLeftTips.setTextColor(getResources().getColor(R.color.colorWhiter));
        jfAcMyapprenRightLay.setBackground(null);
        jfAcMyapprenRightNum.setTextColor(getResources().getColor(R.color.colorTextDark));
        jfAcMyapprenRightTips.setTextColor(getResources().getColor(R.color.colorTextDark));
        jfAcMyapprenViewpager.setCurrentItem(0);
    }

    public final void showRightTab() {
        if (jfAcMyapprenSwipe != null) {
            jfAcMyapprenSwipe.setRefreshing(false);
        }
        jfAcMyapprenRightLay.setBackground(getResources().getDrawable(R.drawable.jf_bg_frame_origin_btn));
        jfAcMyapprenRightNum.setTextColor(getResources().getColor(R.color.colorWhiter));
        jfAcMyapprenRightTips.setTextColor(getResources().getColor(R.color.colorWhiter));
        jfAcMyapprenLeftLay.setBackground(null);
        jfAcMyapprenLeftNum.setTextColor(getResources().getColor(R.color.colorTextDark));
        jfAcMyapprenLeftTips.setTextColor(getResources().getColor(R.color.colorTextDark));
        jfAcMyapprenViewpager.setCurrentItem(1);
    }

    /**
     * The adapter is set before the first tab is chosen, so setCurrentItem has pages to show; the
     * page listener is added afterwards, so later swipes keep the header highlight in step with
     * the pager.
     */
    public final void setupViewPager(){
        List<Fragment> list = new ArrayList<>();
        list.add(new AHMyApprenFragment());
        list.add(new AHMasterFragment());
        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(),list);
        jfAcMyapprenViewpager.setAdapter(pagerAdapter);

        if (initialIndex == 0) {
            showLeftTab();
        } else {
            showRightTab();
        }

        jfAcMyapprenViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only position 0 is the left tab; every other position highlights the right one.
                if (position == 0) {
                    showLeftTab();
                } else {
                    showRightTab();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // 拖动时禁用下拉刷新，结束拖动后恢复
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    // The refresh layout stays enabled in the idle and settling states and is
                    // turned off only while the user is dragging.
                    jfAcMyapprenSwipe.setEnabled(false);
                } else {
                    jfAcMyapprenSwipe.setEnabled(true);
                }
            }
        });
    }
}
