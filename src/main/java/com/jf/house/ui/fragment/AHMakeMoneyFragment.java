/*
 * Fragment whose mytab tab layout, tvPartake text view and mViewPager pager are injected by
 * ButterKnife, with taps on tv_partake routed to onClick.
 */
package com.jf.house.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.jf.gxb.R;

import app.base.BaseFragment;

/**
 * 赚钱吧
 */
public class AHMakeMoneyFragment extends BaseFragment {
    @BindView(R.id.mytab)
    public TabLayout mytab;
    @BindView(R.id.tv_partake)
    public TextView tvPartake;

    @BindView(R.id.mViewPager)
    public ViewPager mViewPager;

    @OnClick({ R.id.tv_partake })
    public void onClick(View view) {
        throw new NullPointerException();
    }

}
