/*
 * Shows a paged balance-detail list with pull-to-refresh and load-more. initData connects a
 * MinePresenter to this view, then sets up the swipe layout, then the list. The list setup sends
 * the first request for page 1, passing 10 as the size that showBalance later uses to judge a full
 * page. The presenter answers through showBalance or showError. The page and hasMore fields are
 * shared between those callbacks and the refresh and load-more listeners, which change page and
 * send the next request.
 */
package com.jf.house.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jf.commonlibs.utils.NotNull;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.responseEntity.MineBalanceResponseEntity;
import com.jf.house.mvp.presenter.mine.MinePresenter;
import com.jf.house.ui.adapter.mine.BalanceDetailAdapter;

import core.app.ui.base.BaseActivity;
import app.task.dialog.CustomLoadMoreView;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * 类的功能描述：余额明细
 */

public class AHBalanceDetailActivity extends BaseActivity implements MinePresenter.BalanceView {
    @BindView(R.id.jf_toolbar_title)
    public TextView jfToolbarTitle;
    @BindView(R.id.jf_ac_balance_recycle)
    public RecyclerView jfAcBalanceRecycle;
    @BindView(R.id.jf_ac_balance_swipe)
    public SwipeRefreshLayout jfAcBalanceSwipe;
    @BindView(R.id.jf_ac_empty_view)
    public LinearLayout jfAcEmptyView;

    /**
     * Backing list handed to the adapter and filled in place, so the adapter keeps the same
     * instance and only needs to be notified.
     */
    public List<MineBalanceResponseEntity.MineBalanceDay> balanceDays;

    public BalanceDetailAdapter balanceDetailAdapter;
    public MinePresenter minePresenter;

    /**
     * 1-based number of the page last requested; a refresh resets it to 1 and load-more moves it
     * forward.
     */
    public int page = 1;
    /**
     * Set by showBalance; load-more only fetches another page while it is true.
     */
    public boolean hasMore = false;

    @Override
    public void initData(Bundle savedInstanceState) {
        minePresenter = new MinePresenter(this);
        minePresenter.setBalanceView(this);
        initSwipeRefresh();
        initRecycleView();
    }

    /**
     * Shows the presenter's loading state and the spinner before the first page is requested.
     * showBalance stops the spinner when the response arrives.
     */
    public final void initRecycleView() {
        minePresenter.showLoading();
        jfAcBalanceSwipe.setRefreshing(true);
        // The request is sent before balanceDays and the adapter below exist, so this order relies
        // on the response arriving after this method returns.
        minePresenter.getBalanceDetail(page, 10);
        balanceDays = new ArrayList<>();
        balanceDetailAdapter = new BalanceDetailAdapter(R.layout.recycle_mine_balance_detail_item, balanceDays);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        jfAcBalanceRecycle.setLayoutManager(linearLayoutManager);
        jfAcBalanceRecycle.setAdapter(balanceDetailAdapter);
        balanceDetailAdapter.setLoadMoreView(new CustomLoadMoreView());
        balanceDetailAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // With no further page, load-more is closed and nothing is sent. Otherwise page is
                // advanced first, so both the request and the later showBalance see the new
                // number.
                if (!hasMore) {
                    balanceDetailAdapter.loadMoreEnd();
                } else {
                    page++;
                    minePresenter.getBalanceDetail(page, 10);
                }
            }
        }, jfAcBalanceRecycle);

    }

    @Override
    public void showBalance(MineBalanceResponseEntity listBalance) {
        if (NotNull.isNotNull(jfAcBalanceSwipe) && jfAcBalanceSwipe.isRefreshing()) {
            jfAcBalanceSwipe.setRefreshing(false);
        }
        // A first-page response replaces the list, which is how a pull-to-refresh drops older
        // rows; later pages are appended.
        if (page == 1) {
            balanceDays.clear();
        }
        if (listBalance.getList() != null && listBalance.getList().size() > 0) {
            balanceDays.addAll(listBalance.getList());
            balanceDetailAdapter.notifyDataSetChanged();
        }
        // Another page is offered only if the server reports more pages and this one was full.
        // Example: page 1 of last_page 3 with 10 rows keeps load-more open; 7 rows, or page 3 of
        // 3, ends it.
        if(page<listBalance.getLast_page()&&listBalance.getList()!=null&&listBalance.getList().size()>=10){
            hasMore = true;
            balanceDetailAdapter.loadMoreComplete();
        }else{
            hasMore = false;
            balanceDetailAdapter.loadMoreEnd();
        }
        // The empty view reflects the whole accumulated list, not just this response.
        if (jfAcEmptyView != null) {
            if (balanceDays.size() > 0) {
                jfAcEmptyView.setVisibility(View.GONE);
            } else {
                jfAcEmptyView.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void showError(String path, String errorCode, String message) {
        if (NotNull.isNotNull(jfAcBalanceSwipe) && jfAcBalanceSwipe.isRefreshing()) {
            jfAcBalanceSwipe.setRefreshing(false);
        }
        // A failed later page is rolled back so that it can be requested again.
        if (page > 1) {
            page--;
            balanceDetailAdapter.loadMoreFail();
        }
        jfAcEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.jf_ac_balance_layout;
    }

    public final void initSwipeRefresh() {
        jfToolbarTitle.setText("余额明细");
        jfAcBalanceSwipe.setColorSchemeColors(getResources().getColor(R.color.colorRed));
        jfAcBalanceSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets paging so that showBalance clears the list when page 1 comes back.
                page = 1;
                minePresenter.getBalanceDetail(page, 10);
            }
        });
    }
}
