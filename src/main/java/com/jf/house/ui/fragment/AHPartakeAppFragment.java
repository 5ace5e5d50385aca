/*
 * A fragment that shows a pull-to-refresh list, an empty-state tip and a divider, with its four
 * views filled in through ButterKnife bindings.
 */
package com.jf.house.ui.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.BaseFragment;
import butterknife.BindView;

import com.jf.commonlibs.widgets.ScrollListView;
import com.jf.gxb.R;
import com.jf.house.mvp.presenter.makemoney.MakeMoneyPresenter;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * 参与应用
 */
public class AHPartakeAppFragment extends BaseFragment implements MakeMoneyPresenter.PartakeAppView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Bound to the sr_refresh ID, while the game fragment binds its field of the same name to
     * sv_container.
     */
    @BindView(R.id.sr_refresh)
    public SwipeRefreshLayout svLayout;
    @BindView(R.id.lv_list)
    public ScrollListView lvList;
    @BindView(R.id.all_empty_tip)
    public AutoLinearLayout allEmptyTip;
    @BindView(R.id.all_line)
    public AutoLinearLayout allLine;

    /** Nothing here loads a list, so a pull only ends the spinner. */
    @Override
    public void onRefresh() {
        svLayout.setRefreshing(false);
    }
}
