/*
 * Shows a paged list of withdrawal records, with pull-to-refresh and load-more. initData creates
 * the presenter, registers this activity as its RecordView, builds the list and requests page 1
 * with 10 rows; the presenter answers through showRecords or showError. pageNum and hasMore are
 * shared by the load-more listener, the refresh listener and those two callbacks, and the value of
 * pageNum when a response arrives decides whether rows replace or extend the list. Tapping a row
 * opens AHDrawRecordDetailActivity with that record as an extra.
 */
package com.jf.house.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.responseEntity.MineRecordResponseEntity;
import com.jf.house.mvp.presenter.mine.MinePresenter;
import com.jf.house.ui.adapter.mine.DrawRecoedAdapter;

import core.app.ui.base.BaseActivity;
import app.task.dialog.CustomLoadMoreView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @description: 提现记录
 */
public class AHDrawRecoedActivity extends BaseActivity implements MinePresenter.RecordView {

    @BindView(R.id.jf_toolbar_title)
    public TextView jfToolbarTitle;
    @BindView(R.id.jf_ac_record_recycle)
    public RecyclerView jfAcRecordRecycle;
    @BindView(R.id.jf_ac_record_swipe)
    public SwipeRefreshLayout jfAcRecordSwipe;
    @BindView(R.id.jf_ac_empty_view)
    public LinearLayout jfAcEmptyView;
    public MinePresenter presenter;
    public DrawRecoedAdapter adapter;
    /**
     * The adapter is built over this same list instance, and showRecords changes it in place
     * before calling notifyDataSetChanged, so the reference must not be replaced.
     */
    public List<MineRecordResponseEntity.RecordDetail> recordList;
    /**
     * 1-based page last requested; showRecords reads it to choose between replacing and appending.
     */
    public int pageNum = 1;
    /**
     * Only showRecords sets this; the load-more listener reads it to decide whether to fetch
     * another page.
     */
    public boolean hasMore = false;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.jf_ac_weixin_withdraw_record;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        presenter = new MinePresenter(this);
        presenter.setRecordView(this);
        jfToolbarTitle.setText("提现记录");
        initViews();
        // The spinner is started before the first request so that either callback turns it off.
        jfAcRecordSwipe.setRefreshing(true);
        presenter.getWithdrawRecord(pageNum, 10);

    }

    public final void initViews() {
        recordList = new ArrayList<>();
        adapter = new DrawRecoedAdapter(R.layout.jf_ac_weixin_withdrawal_record_item, recordList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        jfAcRecordRecycle.setLayoutManager(layoutManager);
        jfAcRecordRecycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(AHDrawRecoedActivity.this, AHDrawRecordDetailActivity.class);
                // position indexes recordList directly, which is valid because it is the adapter's
                // own data; the detail screen reads the record back under this same key.
                intent.putExtra("mine_recoed_detial", (Serializable) recordList.get(position));
                ArmsUtils.startActivity(intent);
            }
        });
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Without more pages, no request is sent and the adapter just shows its end
                // footer.
                if (hasMore) {
                    // Incremented before the request so showRecords sees the page it is appending;
                    // showError steps it back on failure.
                    pageNum++;
                    presenter.getWithdrawRecord(pageNum, 10);
                } else {
                    adapter.loadMoreEnd();
                }
            }
        }, jfAcRecordRecycle);
        jfAcRecordSwipe.setColorSchemeResources(R.color.colorRed, R.color.colorRed, R.color.colorRed, R.color.colorRed);
        jfAcRecordSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {//下拉刷新
                // Resetting to 1 makes the next showRecords clear the list before adding rows;
                // hasMore keeps its old value until that response arrives.
                pageNum = 1;
                presenter.getWithdrawRecord(pageNum, 10);
            }
        });
    }

    @Override
    public void showRecords(MineRecordResponseEntity entity) {
        jfAcRecordSwipe.setRefreshing(false);
        // Page 1 replaces every row; later pages append.
        if (pageNum <= 1) recordList.clear();
        if (entity.list != null && entity.list.size() > 0) {
            recordList.addAll(entity.list);
        }
        // More pages are assumed only if the server's last_page is beyond the current page and a
        // full page of 10 came back. For example, page 2 of last_page 3 with 10 rows sets hasMore,
        // while 7 rows ends loading.
        if (pageNum < entity.last_page && entity.list != null && entity.list.size() >= 10) {
            hasMore = true;
            adapter.loadMoreComplete();
        } else {
            hasMore = false;
            adapter.loadMoreEnd();
        }

        adapter.notifyDataSetChanged();
        // The empty view depends on the whole accumulated list, not on this page alone.
        if (recordList.size() > 0) {
            jfAcEmptyView.setVisibility(View.GONE);
        } else {
            jfAcEmptyView.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void showError(String errorCode, String errorInfo, String show_name) {
        // On error the spinner stops and the list keeps its rows; a failed later page is stepped back so it can be retried.
        jfAcRecordSwipe.setRefreshing(false);
        // A failed first page leaves pageNum at 1 and does not mark load-more as failed.
        if (pageNum > 1) {
            pageNum--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}
