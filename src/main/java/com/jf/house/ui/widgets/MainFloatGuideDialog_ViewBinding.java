/*
 * Binds the single LinearLayout field dialogFloatViewFatherLayout of MainFloatGuideDialog from the
 * source view and clears it on unbind. The lookup throws if the id is absent from source. A second
 * unbind throws IllegalStateException because the target reference is already null.
 */
package com.jf.house.ui.widgets;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jf.gxb.R;

public class MainFloatGuideDialog_ViewBinding implements Unbinder {
  public MainFloatGuideDialog target;

  public MainFloatGuideDialog_ViewBinding(MainFloatGuideDialog target, View source) {
    this.target = target;

    target.dialogFloatViewFatherLayout = Utils.findRequiredViewAsType(source, R.id.dialog_float_view_father_layout, "field 'dialogFloatViewFatherLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainFloatGuideDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogFloatViewFatherLayout = null;
  }
}
