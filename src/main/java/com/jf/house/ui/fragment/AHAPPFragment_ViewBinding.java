/*
 * Looks up the three views of AHAPPFragment in the source view and stores them on the fragment,
 * and unbind clears them again.
 */
package com.jf.house.ui.fragment;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jf.commonlibs.widgets.ScrollGridView;
import com.jf.gxb.R;
import com.zhy.autolayout.AutoLinearLayout;

public class AHAPPFragment_ViewBinding implements Unbinder {
    public AHAPPFragment target;

    public AHAPPFragment_ViewBinding(AHAPPFragment target, View source) {
        this.target = target;

        // A required lookup: if the id is missing or its view has another type, ButterKnife
        // throws, quoting the field name in the message.
        target.gvLayout = Utils.findRequiredViewAsType(source, R.id.gv_layout, "field 'gvLayout'", ScrollGridView.class);
        target.svLayout = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'svLayout'", SwipeRefreshLayout.class);
        target.allEmptyTip = Utils.findRequiredViewAsType(source, R.id.all_empty_tip, "field 'allEmptyTip'", AutoLinearLayout.class);
    }

    @Override
    public void unbind() {
        AHAPPFragment target = this.target;
        // A second unbind throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped before the fields are cleared, so the binder stops holding the fragment at once.
        this.target = null;

        target.gvLayout = null;
        target.svLayout = null;
        target.allEmptyTip = null;
    }
}
