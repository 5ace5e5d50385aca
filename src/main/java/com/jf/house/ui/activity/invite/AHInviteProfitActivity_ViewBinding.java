/*
 * Binds the five views of AHInviteProfitActivity to its fields with type checks, and nulls them
 * again on unbind. None of these views gets a listener here, because the activity attaches its own
 * button listener in initData.
 */
package com.jf.house.ui.activity.invite;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jf.commonlibs.widgets.ScrollListView;
import com.jf.gxb.R;
import com.zhy.autolayout.AutoLinearLayout;

public class AHInviteProfitActivity_ViewBinding implements Unbinder {
    public AHInviteProfitActivity target;

    /**
     * Each lookup throws if its id is missing or has the wrong class. The activity therefore never
     * sees a null field while the binding is active.
     */
    public AHInviteProfitActivity_ViewBinding(AHInviteProfitActivity target, View source) {
        this.target = target;

        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tvBtn'", TextView.class);
        target.lvContent = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lvContent'", ScrollListView.class);
        target.tvLineTip = Utils.findRequiredViewAsType(source, R.id.tv_line_tip, "field 'tvLineTip'", TextView.class);
        target.allEmptyTip = Utils.findRequiredViewAsType(source, R.id.all_empty_tip, "field 'allEmptyTip'", AutoLinearLayout.class);
    }

    /**
     * this.target is cleared first, so a second call throws "Bindings already cleared." instead of
     * silently succeeding.
     */
    @Override
    public void unbind() {
        AHInviteProfitActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTotal = null;
        target.tvBtn = null;
        target.lvContent = null;
        target.tvLineTip = null;
        target.allEmptyTip = null;
    }
}
