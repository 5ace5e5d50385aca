/*
 * Binds the views of an AHMainGXBFragment's inflated layout to the fragment's fields and wires up
 * click handling, then tears both down again. The constructor looks up each required view in the
 * source tree by id and stores it on the target. For six clickable views (tv_time and the five
 * all_* layouts) it also keeps its own reference and installs a debouncing listener that forwards
 * to the fragment's single onViewClicked(View). unbind works once: it clears the target's view
 * fields, removes the six listeners and drops every reference, and a second call throws
 * IllegalStateException.
 */
package com.jf.house.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.jf.gxb.R;
import com.zhy.autolayout.AutoLinearLayout;

public class AHMainGXBFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
     */
    public AHMainGXBFragment target;

    /**
     * These six views are kept separately so unbind can still remove their click listeners after
     * the fragment's own fields have been nulled.
     */
    public View tvTimeView;
    public View allGetCashView;
    public View allChallangeView;
    public View allInviteView;
    public View allGameView;
    public View allMoneyView;

    public AHMainGXBFragment_ViewBinding(final AHMainGXBFragment target, View source) {
        this.target = target;

        View view;
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        // findRequiredView throws IllegalStateException quoting this description when the id is
        // absent from source; castView then checks that the view is a TextView before it is
        // assigned.
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
        target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        tvTimeView = view;
        // DebouncingOnClickListener drops a click that follows too closely on one already handled.
        // Every clickable view calls the same onViewClicked, so the fragment must tell them apart
        // by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The banner and list view are bound as fields only; no click listener is attached to
        // them.
        target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
        target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
        // Each all_* layout follows the same steps: it is looked up once, cast to
        // AutoLinearLayout, remembered for unbind and routed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.all_get_cash, "field 'allGetCash' and method 'onViewClicked'");
        target.allGetCash = Utils.castView(view, R.id.all_get_cash, "field 'allGetCash'", AutoLinearLayout.class);
        allGetCashView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.all_challange, "field 'allChallange' and method 'onViewClicked'");
        target.allChallange = Utils.castView(view, R.id.all_challange, "field 'allChallange'", AutoLinearLayout.class);
        allChallangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.all_invite, "field 'allInvite' and method 'onViewClicked'");
        target.allInvite = Utils.castView(view, R.id.all_invite, "field 'allInvite'", AutoLinearLayout.class);
        allInviteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.all_game, "field 'allGame' and method 'onViewClicked'");
        target.allGame = Utils.castView(view, R.id.all_game, "field 'allGame'", AutoLinearLayout.class);
        allGameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.all_money, "field 'allMoney' and method 'onViewClicked'");
        target.allMoney = Utils.castView(view, R.id.all_money, "field 'allMoney'", AutoLinearLayout.class);
        allMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound last and, like the banner, given no listener; a missing or wrongly typed
        // ll_container aborts construction with an exception.
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Reading target and then clearing it makes a second unbind fail fast with
        // IllegalStateException instead of repeating the teardown.
        AHMainGXBFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // All eleven fields set in the constructor are nulled, so the fragment no longer holds
        // these views.
        target.ivIcon = null;
        target.tvMoney = null;
        target.tvTime = null;
        target.convenientBanner = null;
        target.lvList = null;
        target.allGetCash = null;
        target.allChallange = null;
        target.allInvite = null;
        target.allGame = null;
        target.allMoney = null;
        target.llContainer = null;

        // Removing each listener breaks the path from the view back to the fragment, because the
        // anonymous listener captured target.
        tvTimeView.setOnClickListener(null);
        tvTimeView = null;
        allGetCashView.setOnClickListener(null);
        allGetCashView = null;
        allChallangeView.setOnClickListener(null);
        allChallangeView = null;
        allInviteView.setOnClickListener(null);
        allInviteView = null;
        allGameView.setOnClickListener(null);
        allGameView = null;
        allMoneyView.setOnClickListener(null);
        allMoneyView = null;
    }
}
