/*
 * Assigns the FrameLayout that hosts an ad's express view to AHGXBHomeListAdapter.AdViewHolder by
 * its id in source, and clears it again in unbind.
 */
package com.jf.house.ui.adapter.main;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jf.gxb.R;

public class AHGXBHomeListAdapter$AdViewHolder_ViewBinding implements Unbinder {
  public AHGXBHomeListAdapter.AdViewHolder target;

  public AHGXBHomeListAdapter$AdViewHolder_ViewBinding(AHGXBHomeListAdapter.AdViewHolder target,
      View source) {
    this.target = target;

    // Throws if iv_listitem_express is missing or is not a FrameLayout.
    target.ivListitemExpress = Utils.findRequiredViewAsType(source, R.id.iv_listitem_express, "field 'ivListitemExpress'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AHGXBHomeListAdapter.AdViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivListitemExpress = null;
  }
}
