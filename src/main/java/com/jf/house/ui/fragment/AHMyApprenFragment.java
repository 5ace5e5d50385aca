/*
 * Shows the signed-in user's apprentices as a paged, expandable list that the host
 * AHMyApprenActivity fills. The activity tracks the current page, fetches the next page and owns
 * the swipe-refresh layout. Results reach this fragment through two EventBus subscribers: one
 * delivers a page of apprentices, the other a reward-state change for one row. initRecycler, run
 * from initData, creates the list and adapter, so it must finish before either event is handled. A
 * scroll listener lets pull-to-refresh work only while the list is at its very top.
 */
package com.jf.house.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.responseEntity.InviteMyApprenticeResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.InviteRewardResponseEntity;
import com.jf.house.ui.activity.invite.AHMyApprenActivity;
import com.jf.house.ui.adapter.invite.AHInviteMyApprensAdapter;

import app.base.BaseFragment;
import app.task.dialog.CustomLoadMoreView;
import app.task.dialog.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 师徒
 */
public class AHMyApprenFragment extends BaseFragment {

    /**
     * Bound by AHMyApprenFragment_ViewBinding, which also routes its clicks to onViewClicked; the
     * button sits in the empty-state layout.
     */
    @BindView(R.id.jf_fg_no_appren_btn)
    public TextView jfFgNoApprenBtn;
    @BindView(R.id.jf_fg_no_appren_lay)
    public LinearLayout jfFgNoApprenLay;
    @BindView(R.id.jf_fg_appren_recycle)
    public RecyclerView jfFgApprenRecycle;

    /**
     * Cached root view, so createContentView returns the same inflated tree when it is called
     * again.
     */
    public View apprenView;

    /**
     * The adapter is built over this exact list, so updates mutate it in place and then notify the
     * adapter; reassigning the field would leave the adapter showing a stale list.
     */
    public List<InviteMyApprenticeResponseEntity.ApprenticesUser> apprentices;
    public AHInviteMyApprensAdapter apprenticeAdapter;

    /**
     * Page 1 replaces the list and later pages append to it. For example, 10 rows on page 1 and
     * then 10 on page 2 give 20 rows. The empty state depends on the total size, not on this
     * page's size. canLoadMore keeps the load-more footer armed (loadMoreComplete); otherwise
     * loadMoreEnd stops further requests.
     */
    @Subscriber(tag = "invite_fragment_apprentice")
    private void updateApprentice(InviteMyApprenticeResponseEntity entity) {
        if (((AHMyApprenActivity) getActivity()).getCurrentPage() == 1) {
            apprentices.clear();
        }
        apprentices.addAll(entity.list);
        if (apprentices.size() > 0) {
            jfFgNoApprenLay.setVisibility(View.GONE);
            jfFgApprenRecycle.setVisibility(View.VISIBLE);
        } else {
            jfFgNoApprenLay.setVisibility(View.VISIBLE);
            jfFgApprenRecycle.setVisibility(View.GONE);
        }
        if (entity.canLoadMore) {
            apprenticeAdapter.loadMoreComplete();
        } else {
            apprenticeAdapter.loadMoreEnd();
        }
        apprenticeAdapter.notifyDataSetChanged();
    }

    /**
     * parentPositon indexes apprentices and childPosition is passed to the adapter's
     * markCompleted, so both must match the list as currently loaded.
     */
    @Subscriber(tag = "invite_fragment_apprentice_reward")
    private void updateApprentice(InviteRewardResponseEntity entity) {
        apprentices.get(entity.parentPositon).setApprentice_state(entity.apprentice_state);
        apprentices.get(entity.parentPositon).setAmount(entity.apprentice_moeny);
        apprenticeAdapter.markCompleted(entity.childPosition);
        apprenticeAdapter.notifyDataSetChanged();
    }


    /**
     * Needs the bound views and is called once from initData. The load-more listener below calls
     * the host's loadNextPage, and that page comes back through the "invite_fragment_apprentice"
     * subscriber.
     */
    public final void initRecycler() {
        apprentices = new ArrayList<>();
        apprenticeAdapter = new AHInviteMyApprensAdapter(R.layout.recycle_invite_myappren_info_item, apprentices);
        //设置布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        jfFgApprenRecycle.setLayoutManager(linearLayoutManager);
        jfFgApprenRecycle.addItemDecoration(new DividerItemDecoration());
        jfFgApprenRecycle.setAdapter(apprenticeAdapter);

        apprenticeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap flips the row's isExpand flag, and the full refresh redraws it expanded or
                // collapsed.
                boolean mark = apprentices.get(position).isExpand;
                apprentices.get(position).setExpand(!mark);
                apprenticeAdapter.notifyDataSetChanged();
            }
        });
        apprenticeAdapter.setLoadMoreView(new CustomLoadMoreView());
        apprenticeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                ((AHMyApprenActivity) getActivity()).loadNextPage();
            }
        }, jfFgApprenRecycle);

        // RecyclerView 滑动监听，控制SwipeRefreshLayout刷新开关
        jfFgApprenRecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Uses the first visible child's top, or 0 when the list is null or empty. Refresh
                // is enabled only when that top is at least 0 and the list cannot scroll up
                // further. For example, a first child scrolled to a top of -40 disables refresh.
                int topRowVerticalPosition = (recyclerView == null
                        || recyclerView.getChildCount() == 0) ? 0
                        : recyclerView.getChildAt(0).getTop();
                ((AHMyApprenActivity) getActivity()).getSwipeRefresh().setEnabled(
                        topRowVerticalPosition >= 0 && (recyclerView != null && !recyclerView.canScrollVertically(-1)));
            }
        });
    }

    /**
     * Inflates with attachToRoot false and reuses the cached view afterwards, so the layout is
     * inflated once per fragment instance.
     */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (apprenView == null) {
            apprenView = inflater.inflate(R.layout.jf_ac_myappren_left_fragment, container, false);
        }
        return apprenView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initRecycler();
    }

    /**
     * The empty-state button closes the host activity.
     */
    @OnClick(R.id.jf_fg_no_appren_btn)
    public void onViewClicked() {
        ((AHMyApprenActivity) getActivity()).finish();
    }

    /**
     * Both accessors return the fragment's own list and adapter, so callers share the same objects
     * the fragment updates.
     */
    public static List getApprentices(AHMyApprenFragment ahMyApprenFragment) {
        return ahMyApprenFragment.apprentices;
    }

    public static AHInviteMyApprensAdapter getApprenticeAdapter(AHMyApprenFragment ahMyApprenFragment) {
        return ahMyApprenFragment.apprenticeAdapter;
    }


}
