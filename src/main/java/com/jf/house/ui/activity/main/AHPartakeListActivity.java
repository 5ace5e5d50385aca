/*
 * Shows a tab strip above a ViewPager whose single page is an AHPartakeGameFragment. initData sets
 * the screen title's text and builds two parallel lists, one of titles and one of fragments. It
 * then installs an adapter that reads both lists by position and links the tabs to the pager.
 */
package com.jf.house.ui.activity.main;

import androidx.fragment.app.FragmentPagerAdapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.jess.arms.di.component.AppComponent;
import com.jf.gxb.R;
import com.jf.house.ui.fragment.AHPartakeGameFragment;

import app.base.BaseFragment;
import core.app.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class AHPartakeListActivity extends BaseActivity {

    @BindView(R.id.mytab)
    public TabLayout mytab;
    @BindView(R.id.mViewPager)
    public ViewPager mViewPager;

    /**
     * titles and fragments are read at the same positions, so they must stay the same length. The
     * page count comes from fragments, while page titles are taken from titles.
     */
    public List<String> titles;
    public List<BaseFragment> fragments;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.jf_ac_partake_list_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleView.setText("");
        // initTitles has to run first, because the adapter set up in initViewPager reads both
        // lists.
        initTitles();
        initViewPager();
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    public final void initTitles() {
        titles = new ArrayList<>();
        titles.add("");
        fragments = new ArrayList<>();
        fragments.add(new AHPartakeGameFragment());
    }

    /**
     * 初始化ViewPager
     */
    public final void initViewPager() {
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // The tabs are built from the adapter's page count and page titles, so one tab appears for
        // each fragment.
        mytab.setupWithViewPager(mViewPager);
        // Keeps one page on each side of the current page alive in the pager.
        mViewPager.setOffscreenPageLimit(1);
    }
}
