/*
 * Binds the record screen's eight views into AHMyRecordActivity's fields. Clicks on the detail
 * text go to the activity's onViewClicked through a debouncing listener. The required-view lookups
 * throw if any id is missing from the inflated layout. unbind nulls every field, detaches the
 * listener, and throws if it is called a second time.
 */
package com.jf.house.ui.activity.punch;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jf.gxb.R;

public class AHMyRecordActivity_ViewBinding implements Unbinder {
    public AHMyRecordActivity target;

    /**
     * Kept so unbind can remove the click listener once the target's own field has been cleared.
     */
    public View detailView;

    public AHMyRecordActivity_ViewBinding(final AHMyRecordActivity target, View source) {
        this.target = target;

        View view;
        target.jfAcPunchMyrecordInput = Utils.findRequiredViewAsType(source, R.id.jf_ac_punch_myrecord_input, "field 'jfAcPunchMyrecordInput'", TextView.class);
        target.jfAcPunchMyrecordIncome = Utils.findRequiredViewAsType(source, R.id.jf_ac_punch_myrecord_income, "field 'jfAcPunchMyrecordIncome'", TextView.class);
        target.jfAcPunchMyrecordSuccess = Utils.findRequiredViewAsType(source, R.id.jf_ac_punch_myrecord_success, "field 'jfAcPunchMyrecordSuccess'", TextView.class);
        // Found as a plain View first, so one reference serves both the typed field cast and the
        // listener registration.
        view = Utils.findRequiredView(source, R.id.jf_ac_punch_myrecord_detial, "field 'jfAcPunchMyrecordDetial' and method 'onViewClicked'");
        target.jfAcPunchMyrecordDetial = Utils.castView(view, R.id.jf_ac_punch_myrecord_detial, "field 'jfAcPunchMyrecordDetial'", TextView.class);
        detailView = view;
        // The debouncing listener ignores a click that comes too soon after another one, so rapid
        // taps do not open the detail screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.jfAcPunchMyrecordRecycle = Utils.findRequiredViewAsType(source, R.id.jf_ac_punch_myrecord_recycle, "field 'jfAcPunchMyrecordRecycle'", RecyclerView.class);
        target.jfToolbarTitle = Utils.findRequiredViewAsType(source, R.id.jf_toolbar_title, "field 'jfToolbarTitle'", TextView.class);
        target.jfAcPunchNoRecord = Utils.findRequiredViewAsType(source, R.id.jf_ac_punch_no_record, "field 'jfAcPunchNoRecord'", LinearLayout.class);
        target.jfAcPunchMyrecordTips = Utils.findRequiredViewAsType(source, R.id.jf_ac_punch_myrecord_tips, "field 'jfAcPunchMyrecordTips'", TextView.class);
    }

    @Override
    public void unbind() {
        AHMyRecordActivity target = this.target;
        // After the first unbind, target is null, so any repeated call fails here rather than
        // clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.jfAcPunchMyrecordInput = null;
        target.jfAcPunchMyrecordIncome = null;
        target.jfAcPunchMyrecordSuccess = null;
        target.jfAcPunchMyrecordDetial = null;
        target.jfAcPunchMyrecordRecycle = null;
        target.jfToolbarTitle = null;
        target.jfAcPunchNoRecord = null;
        target.jfAcPunchMyrecordTips = null;

        // Detaching the listener removes the anonymous class that captures the activity, so the
        // view no longer holds a reference to it.
        detailView.setOnClickListener(null);
        detailView = null;
    }
}
