/*
 * Connects an AHNewMakeMoneyFragment to the views of its inflated layout. The constructor looks up
 * six views by resource id and stores them in the fragment's fields. It also gives three of them
 * debounced click listeners that call the fragment's onClick. unbind undoes both steps and may run
 * only once per binding.
 */
package com.jf.house.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jf.commonlibs.widgets.VerticalScrollTextView;
import com.jf.gxb.R;

public class AHNewMakeMoneyFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, where null marks the binding as already
     * released.
     */
    public AHNewMakeMoneyFragment target;

    /**
     * Uncast views that received listeners, kept only so unbind can remove those listeners.
     */
    public View viewTvPartake;
    public View viewIvGetCash;
    public View viewIvVideo;

    public AHNewMakeMoneyFragment_ViewBinding(final AHNewMakeMoneyFragment target, View source) {
        this.target = target;

        View view;
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        // findRequiredView throws IllegalStateException when the id is absent under source, and
        // the description string only feeds that message; finding and casting in two steps keeps
        // the uncast view for unbind.
        view = Utils.findRequiredView(source, R.id.tv_partake, "field 'tvPartake' and method 'onClick'");
        target.tvPartake = Utils.castView(view, R.id.tv_partake, "field 'tvPartake'", TextView.class);
        viewTvPartake = view;
        // Each of the three clickable views forwards to the same target.onClick, so that method
        // must tell them apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", VerticalScrollTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_get_cash, "field 'ivGetCash' and method 'onClick'");
        target.ivGetCash = Utils.castView(view, R.id.iv_get_cash, "field 'ivGetCash'", ImageView.class);
        viewIvGetCash = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_video, "field 'ivVideo' and method 'onClick'");
        target.ivVideo = Utils.castView(view, R.id.iv_video, "field 'ivVideo'", ImageView.class);
        viewIvVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AHNewMakeMoneyFragment target = this.target;
        // A repeat call fails here rather than reaching the listener views that were already
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tablayout = null;
        target.viewPager = null;
        target.tvPartake = null;
        target.tvSearch = null;
        target.ivGetCash = null;
        target.ivVideo = null;

        // Clearing the listener drops the anonymous class's reference to the fragment that this
        // view would otherwise keep.
        viewTvPartake.setOnClickListener(null);
        viewTvPartake = null;
        viewIvGetCash.setOnClickListener(null);
        viewIvGetCash = null;
        viewIvVideo.setOnClickListener(null);
        viewIvVideo = null;
    }
}
