/*
 * A fragment that binds a scrolling grid, a pull-to-refresh layout and an empty-state tip through
 * its binding class, and that serves as the refresh listener for that layout. The view fields hold
 * null before binding runs and again after unbind.
 */
package com.jf.house.ui.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.jf.commonlibs.widgets.ScrollGridView;
import com.jf.gxb.R;
import com.jf.house.mvp.presenter.makemoney.MakeMoneyPresenter;
import com.zhy.autolayout.AutoLinearLayout;

import app.base.BaseFragment;

public class AHAPPFragment extends BaseFragment implements MakeMoneyPresenter.AppListView,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.gv_layout)
    public ScrollGridView gvLayout;
    @BindView(R.id.sr_refresh)
    public SwipeRefreshLayout svLayout;
    @BindView(R.id.all_empty_tip)
    public AutoLinearLayout allEmptyTip;

    /** Nothing here loads a list, so a pull only ends the spinner. */
    @Override
    public void onRefresh() {
        svLayout.setRefreshing(false);
    }
}
