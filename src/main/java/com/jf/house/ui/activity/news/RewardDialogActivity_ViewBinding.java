/*
 * Binds the reward dialog's title text, record list and two start buttons into the target
 * activity's fields. Both buttons send clicks to the target's onViewClicked through debouncing
 * listeners. The constructor does every lookup at once. unbind reverses this by clearing the
 * fields and detaching the listeners, and it can run only once per instance.
 */
package com.jf.house.ui.activity.news;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jf.gxb.R;

public class RewardDialogActivity_ViewBinding implements Unbinder {
    public RewardDialogActivity target;

    /**
     * Holds the raw button view so unbind can still detach its listener after the target field has
     * been nulled.
     */
    public View btnStartView;
    public View btnStartTaskView;

    public RewardDialogActivity_ViewBinding(final RewardDialogActivity target, View source) {
        this.target = target;

        View view;
        target.jfRewardTitleDesp = Utils.findRequiredViewAsType(source, R.id.jf_reward_title_desp, "field 'jfRewardTitleDesp'", TextView.class);
        target.jfRewardRecycleview = Utils.findRequiredViewAsType(source, R.id.jf_reward_recycleview, "field 'jfRewardRecycleview'", RecyclerView.class);
        // The view is fetched as a plain View first, so the same reference is cast into the field
        // and also receives the click listener.
        view = Utils.findRequiredView(source, R.id.jf_reward_btn_start, "field 'jfRewardBtnStart' and method 'onViewClicked'");
        target.jfRewardBtnStart = Utils.castView(view, R.id.jf_reward_btn_start, "field 'jfRewardBtnStart'", TextView.class);
        btnStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.jf_reward_btn_start_task, "field 'jfRewardBtnStartTask' and method 'onViewClicked'");
        target.jfRewardBtnStartTask = Utils.castView(view, R.id.jf_reward_btn_start_task, "field 'jfRewardBtnStartTask'", TextView.class);
        btnStartTaskView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        RewardDialogActivity target = this.target;
        // A second unbind call throws here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.jfRewardTitleDesp = null;
        target.jfRewardRecycleview = null;
        target.jfRewardBtnStart = null;
        target.jfRewardBtnStartTask = null;

        // Removing the listeners drops the anonymous classes that capture target, so the views no
        // longer reach the activity.
        btnStartView.setOnClickListener(null);
        btnStartView = null;
        btnStartTaskView.setOnClickListener(null);
        btnStartTaskView = null;
    }
}
