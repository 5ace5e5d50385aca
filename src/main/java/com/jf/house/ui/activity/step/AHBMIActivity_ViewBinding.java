/*
 * Binds AHBMIActivity's value label and BMIView from the inflated layout into its public fields,
 * and clears those fields again on unbind.
 */
package com.jf.house.ui.activity.step;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jf.commonlibs.widgets.BMIView;
import com.jf.gxb.R;

public class AHBMIActivity_ViewBinding implements Unbinder {
  public AHBMIActivity target;

  public AHBMIActivity_ViewBinding(AHBMIActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the message names the field.
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.BMIView = Utils.findRequiredViewAsType(source, R.id.BMIView, "field 'BMIView'", BMIView.class);
  }

  @Override
  public void unbind() {
    AHBMIActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvValue = null;
    target.BMIView = null;
  }
}
