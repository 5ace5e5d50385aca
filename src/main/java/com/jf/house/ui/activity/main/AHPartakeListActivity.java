package com.jf.house.ui.activity.main;

import a.j.a.j_2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.jf.gxb.R;
import com.jf.house.ui.fragment.AHPartakeGameFragment;

import java.util.ArrayList;
import java.util.List;

public class AHPartakeListActivity extends d.i.a.a.a_2 {

    @BindView(R.id.mytab)
    public TabLayout mytab;
    @BindView(R.id.mViewPager)
    public ViewPager mViewPager;

    public List<String> titles;
    public List<d.i.a.a.b_2> fragments;

    @Override
    public int b(Bundle savedInstanceState) {
        return R.layout.jf_ac_partake_list_layout;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        g.setText("");
        initTitles();
        initViewPager();
    }


    @Override
    public void a(d.h.a.b.a.a_2 apiError) {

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
        mViewPager.setAdapter(new j_2(getSupportFragmentManager()) {

            @Override
            public int a() {
                return fragments.size();
            }

            @Override
            public Fragment c(int position) {
                return fragments.get(position);
            }

            @Override
            public CharSequence a(int position) {
                return titles.get(position);
            }
        });
        mytab.setupWithViewPager(mViewPager);
        mViewPager.setOffscreenPageLimit(1);
    }
}
