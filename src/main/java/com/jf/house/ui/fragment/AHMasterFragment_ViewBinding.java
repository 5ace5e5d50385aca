/*
 * Binds AHMasterFragment's RecyclerView from the inflated layout and throws IllegalStateException
 * if jf_fg_master_recycle is missing or not a RecyclerView. unbind nulls that field once and
 * throws on a second call.
 */
package com.jf.house.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jf.gxb.R;

public class AHMasterFragment_ViewBinding implements Unbinder {
    public AHMasterFragment target;

    public AHMasterFragment_ViewBinding(AHMasterFragment target, View source) {
        this.target = target;

        target.jfFgMasterRecycle = Utils.findRequiredViewAsType(source, R.id.jf_fg_master_recycle, "field 'jfFgMasterRecycle'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AHMasterFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first is what makes a repeated unbind throw.
        this.target = null;

        target.jfFgMasterRecycle = null;
    }
}
