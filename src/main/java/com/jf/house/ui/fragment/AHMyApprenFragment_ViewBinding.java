/*
 * Wires AHMyApprenFragment's annotated fields to views found by ID in the inflated layout and
 * sends the empty-state button's clicks to onViewClicked. unbind reverses this: it clears the
 * fields and detaches the click listener.
 */
package com.jf.house.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jf.gxb.R;

public class AHMyApprenFragment_ViewBinding implements Unbinder {
  public AHMyApprenFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  public View noApprenBtnView;

  public AHMyApprenFragment_ViewBinding(final AHMyApprenFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the ID is missing from the layout; the description string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.jf_fg_no_appren_btn, "field 'jfFgNoApprenBtn' and method 'onViewClicked'");
    target.jfFgNoApprenBtn = Utils.castView(view, R.id.jf_fg_no_appren_btn, "field 'jfFgNoApprenBtn'", TextView.class);
    noApprenBtnView = view;
    // DebouncingOnClickListener lets doClick run only for the first of several rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.jfFgNoApprenLay = Utils.findRequiredViewAsType(source, R.id.jf_fg_no_appren_lay, "field 'jfFgNoApprenLay'", LinearLayout.class);
    target.jfFgApprenRecycle = Utils.findRequiredViewAsType(source, R.id.jf_fg_appren_recycle, "field 'jfFgApprenRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AHMyApprenFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jfFgNoApprenBtn = null;
    target.jfFgNoApprenLay = null;
    target.jfFgApprenRecycle = null;

    noApprenBtnView.setOnClickListener(null);
    noApprenBtnView = null;
  }
}
