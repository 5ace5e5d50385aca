/*
 * Shows the user's invite earnings: a total, a list of entries, and an empty-state panel. initData
 * creates an InvitePresenter, registers this activity as its profit view, and starts the load. The
 * presenter later calls showProfitDetail with the data or showError with a message. The bottom
 * button simply closes the screen.
 */
package com.jf.house.ui.activity.invite;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jf.commonlibs.utils.NotNull;
import com.jf.commonlibs.widgets.ScrollListView;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.responseEntity.InviteProfitDetailResponseEntity;
import com.jf.house.mvp.presenter.inivte.InvitePresenter;
import com.jf.house.ui.adapter.invite.AHInviteProfitListAdapter;
import com.zhy.autolayout.AutoLinearLayout;

import core.app.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

public class AHInviteProfitActivity extends BaseActivity implements InvitePresenter.ProfitDetailView {
    @BindView(R.id.tv_total) public TextView tvTotal;
    @BindView(R.id.tv_btn) public TextView tvBtn;
    @BindView(R.id.lv_content) public ScrollListView lvContent;
    @BindView(R.id.tv_line_tip) public TextView tvLineTip;
    @BindView(R.id.all_empty_tip) public AutoLinearLayout allEmptyTip;
    public InvitePresenter presenter;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.jf_ac_invite_profit_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleView.setText("");
        // The view must be registered before loadProfitDetails() is called, so that the
        // presenter's result callback has a receiver.
        presenter = new InvitePresenter(this);
        presenter.setProfitDetailView(this);
        presenter.loadProfitDetails();
        tvBtn.setOnClickListener(v -> finish());
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void showProfitDetail(InviteProfitDetailResponseEntity responseEntity) {
        // If the total is missing, the text falls back to "0.00".
        tvTotal.setText(NotNull.isNotNull(responseEntity.money_total)?responseEntity.money_total:"0.00");
        // When the list passes the NotNull check, the list view and line tip are shown and the
        // empty panel is hidden. Otherwise the reverse happens. All three visibilities are set in
        // each branch, so a later call fully replaces the earlier state.
        if (NotNull.isNotNull(responseEntity.list)){
            lvContent.setAdapter(new AHInviteProfitListAdapter(this,responseEntity.list));
            tvLineTip.setVisibility(View.VISIBLE);
            allEmptyTip.setVisibility(View.GONE);
            lvContent.setVisibility(View.VISIBLE);
        }else {
            tvLineTip.setVisibility(View.GONE);
            allEmptyTip.setVisibility(View.VISIBLE);
            lvContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String errorCode, String errorTitle, String errorMessage) {
        // The title and message are joined with nothing between them. For example, "Error" and
        // "timeout" display as "Errortimeout".
        ArmsUtils.makeText(this, errorTitle + "" + errorMessage);
    }
}
