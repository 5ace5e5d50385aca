/*
 * Shows a screen listing apprentice messages, with an empty-state tip when there are none.
 * initData creates an InvitePresenter, registers this activity as its MsgView and starts the load.
 * The presenter then reports back through showMsg with the data or showError with a failure.
 */
package com.jf.house.ui.activity.invite;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.jf.commonlibs.utils.NotNull;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.responseEntity.InviteMsgResponseEntity;
import com.jf.house.mvp.presenter.inivte.InvitePresenter;
import com.jf.house.ui.adapter.invite.AHApprenticeMsgListAdapter;
import com.zhy.autolayout.AutoLinearLayout;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import core.app.ui.base.BaseActivity;

public class AHApprenticeMsgActivity extends BaseActivity implements InvitePresenter.MsgView {

    @BindView(R.id.tv_btn)
    public TextView tvBtn;
    @BindView(R.id.lv_content)
    public ListView lvContent;
    @BindView(R.id.all_empty_tip)
    public AutoLinearLayout allEmptyTip;

    public InvitePresenter invitePresenter;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The title is set to an empty string, so no title text is shown.
        titleView.setText("");
        invitePresenter = new InvitePresenter(this);
        // The view is registered before loadApprenticeMessages runs, so the presenter has
        // somewhere to deliver the result.
        invitePresenter.setMsgView(this);
        invitePresenter.loadApprenticeMessages();
        tvBtn.setOnClickListener(v->finish());
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.jf_ac_apprentice_msg_layout;
    }


    @Override
    public void showMsg(InviteMsgResponseEntity entity) {
        // Only one of the list and the empty tip is visible at a time. A list that fails
        // NotNull.isNotNull leads to the tip.
        if (NotNull.isNotNull(entity.list)) {
            lvContent.setAdapter(new AHApprenticeMsgListAdapter(this, entity.list));
            allEmptyTip.setVisibility(View.GONE);
            lvContent.setVisibility(View.VISIBLE);
        } else {
            lvContent.setVisibility(View.GONE);
            allEmptyTip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void showError(String des, String errorTitle, String errorContent) {
        // Title and content are joined with nothing between them, and a null part prints as
        // "null".
        ArmsUtils.makeText(this, errorTitle + "" + errorContent);
    }
}
