/*
 * Injects AHMakeMoneyFragment's tab layout, text view and view pager from the inflated layout and
 * forwards debounced clicks on tv_partake to the fragment's onClick. The constructor throws
 * IllegalStateException if any id is missing or has the wrong type. unbind runs once, nulling the
 * three fields and removing the click listener, and throws if called again.
 */
package com.jf.house.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jf.gxb.R;

public class AHMakeMoneyFragment_ViewBinding implements Unbinder {
    public AHMakeMoneyFragment target;

    /**
     * Kept so unbind can detach the listener after target.tvPartake has been cleared.
     */
    public View tvPartakeView;

    public AHMakeMoneyFragment_ViewBinding(final AHMakeMoneyFragment target, View source) {
        this.target = target;

        View view;
        target.mytab = Utils.findRequiredViewAsType(source, R.id.mytab, "field 'mytab'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_partake, "field 'tvPartake' and method 'onClick'");
        target.tvPartake = Utils.castView(view, R.id.tv_partake, "field 'tvPartake'", TextView.class);
        tvPartakeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        AHMakeMoneyFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes any later unbind hit the check above.
        this.target = null;

        target.mytab = null;
        target.tvPartake = null;
        target.mViewPager = null;

        tvPartakeView.setOnClickListener(null);
        tvPartakeView = null;
    }
}
