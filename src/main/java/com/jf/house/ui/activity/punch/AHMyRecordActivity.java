/*
 * Shows the user's punch records page by page, along with summary figures for invest, income,
 * success count and tips, all loaded through MainPresenter. initData creates the presenter,
 * requests page 1 with a page size of 10, and then builds the list and its adapter.
 * onPunchRecordLoaded dereferences punchRecords and adapter, so it must not run before initViews.
 * Each response appends its rows to the shared list and decides whether more pages exist. A failed
 * later page rolls the page number back, so the next scroll asks for the same page again.
 */
package com.jf.house.ui.activity.punch;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import core.app.ui.base.BaseActivity;
import app.task.dialog.CustomLoadMoreView;
import app.task.dialog.DividerItemDecoration;
import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jf.commonlibs.utils.StringUtils;
import com.jf.commonlibs.utils.ToastUtil;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.responseEntity.PunchMyRecordResponseEntity;
import com.jf.house.mvp.presenter.main.MainPresenter;
import com.jf.house.ui.activity.mine.AHBalanceDetailActivity;
import com.jf.house.ui.adapter.punch.PunchRecordAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的战绩页
 */
public class AHMyRecordActivity extends BaseActivity implements MainPresenter.PunchRecordCallback {


    @BindView(R.id.jf_ac_punch_myrecord_input)
    public TextView jfAcPunchMyrecordInput;
    @BindView(R.id.jf_ac_punch_myrecord_income)
    public TextView jfAcPunchMyrecordIncome;
    @BindView(R.id.jf_ac_punch_myrecord_success)
    public TextView jfAcPunchMyrecordSuccess;
    @BindView(R.id.jf_ac_punch_myrecord_detial)
    public TextView jfAcPunchMyrecordDetial;
    @BindView(R.id.jf_ac_punch_myrecord_recycle)
    public RecyclerView jfAcPunchMyrecordRecycle;
    @BindView(R.id.jf_toolbar_title)
    public TextView jfToolbarTitle;
    @BindView(R.id.jf_ac_punch_no_record)
    public LinearLayout jfAcPunchNoRecord;
    @BindView(R.id.jf_ac_punch_myrecord_tips)
    public TextView jfAcPunchMyrecordTips;


    public MainPresenter presenter;
    /**
     * A 1-based number for the last page requested. It goes up before each load-more request and
     * comes back down when that request fails.
     */
    public int page = 1;
    public PunchRecordAdapter adapter;
    /**
     * Rewritten by each successful response. It decides whether reaching the end of the list
     * fetches another page or only shows the end footer.
     */
    public boolean hasMore = false;
    /**
     * The same list instance is given to the adapter in initViews. Rows are appended to it in
     * place, so the adapter shows them after notifyDataSetChanged.
     */
    public List<PunchMyRecordResponseEntity.PunchData> punchRecords;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void onPunchRecordLoaded(String s, PunchMyRecordResponseEntity punchMyRecordResponseEntity) {

        // A null or empty rows list adds nothing, but the stats and the empty-state view below are
        // still refreshed.
        if(punchMyRecordResponseEntity.rows != null && punchMyRecordResponseEntity.rows.size() > 0){
            punchRecords.addAll(punchMyRecordResponseEntity.rows);
            adapter.notifyDataSetChanged();
        }

        // More pages are assumed only when the current page is below last_page and a full page of
        // 10 rows came back. For example, page 2 of 3 with 10 rows sets hasMore and calls
        // loadMoreComplete. Page 3, or a page with only 7 rows, calls loadMoreEnd instead, which
        // stops the footer.
        if(page < punchMyRecordResponseEntity.last_page && punchMyRecordResponseEntity.rows != null
                && punchMyRecordResponseEntity.rows.size() >= 10){
            hasMore = true;
            adapter.loadMoreComplete();
        }else {
            hasMore = false;
            adapter.loadMoreEnd();
        }



        // The summary is redrawn from every page's response, so each later page replaces the
        // figures shown by the earlier ones.
        jfAcPunchMyrecordInput.setText(StringUtils.getDoubleText(punchMyRecordResponseEntity.stat.invest));
        jfAcPunchMyrecordIncome.setText(StringUtils.getDoubleText(punchMyRecordResponseEntity.stat.income));
        jfAcPunchMyrecordSuccess.setText(punchMyRecordResponseEntity.stat.succeed+"");
        jfAcPunchMyrecordTips.setText(punchMyRecordResponseEntity.stat.tips);

        // The empty-state layout appears only when no rows have built up across all loaded pages.
        if(punchRecords != null && punchRecords.size() > 0){
            jfAcPunchMyrecordRecycle.setVisibility(View.VISIBLE);
            jfAcPunchNoRecord.setVisibility(View.GONE);
        }else {
            jfAcPunchMyrecordRecycle.setVisibility(View.GONE);
            jfAcPunchNoRecord.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void onPunchRecordFailed(String url, String code, String msg) {
            ToastUtil.makeText(this,code,msg);
            // Only load-more failures roll back. If page 3 fails, page becomes 2, and the next
            // scroll increments it to 3 again. A failure on page 1 leaves both page and the footer
            // as they are.
            if(page > 1){
                page--;
                adapter.loadMoreFail();
            }
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.jf_ac_punch_myrecord_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        presenter = new MainPresenter(this);
        presenter.setPunchRecordCallback(this);
        // The page size of 10 must match the 10-row threshold that the load callback uses to
        // decide whether more pages exist.
        presenter.loadStandings(page,10);

        initViews();
    }

    public final void initViews() {

        jfToolbarTitle.setText("我的战绩");


        punchRecords = new ArrayList<>();
        adapter = new PunchRecordAdapter(R.layout.recycle_punch_challenge_item,punchRecords);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        jfAcPunchMyrecordRecycle.setLayoutManager(layoutManager);
        jfAcPunchMyrecordRecycle.addItemDecoration(new DividerItemDecoration());
        jfAcPunchMyrecordRecycle.setAdapter(adapter);

        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // When hasMore is false, this re-asserts the end state instead of requesting, so
                // page does not run past the last page.
                if(hasMore){
                    page++;
                    presenter.loadStandings(page,10);
                }else {
                    adapter.loadMoreEnd();
                }
            }
        }, jfAcPunchMyrecordRecycle);


    }


    @OnClick(R.id.jf_ac_punch_myrecord_detial)
    public void onViewClicked(View view) {
        if(view.getId() == R.id.jf_ac_punch_myrecord_detial){
            ArmsUtils.startActivity(AHBalanceDetailActivity.class);
        }
    }
}
