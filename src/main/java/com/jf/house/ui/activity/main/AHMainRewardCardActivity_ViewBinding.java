/*
 * Binds the three ScrollListView fields of the reward card activity to views found by resource id
 * in a source view, and sets them back to null on unbind.
 */
package com.jf.house.ui.activity.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jf.commonlibs.widgets.ScrollListView;
import com.jf.gxb.R;

public class AHMainRewardCardActivity_ViewBinding implements Unbinder {
  public AHMainRewardCardActivity target;

  public AHMainRewardCardActivity_ViewBinding(AHMainRewardCardActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted string names the field in that error.
    target.slvCanUseCard = Utils.findRequiredViewAsType(source, R.id.slv_can_use_card, "field 'slvCanUseCard'", ScrollListView.class);
    target.slvUsedCard = Utils.findRequiredViewAsType(source, R.id.slv_used_card, "field 'slvUsedCard'", ScrollListView.class);
    target.slvOutOfDate = Utils.findRequiredViewAsType(source, R.id.slv_out_of_date, "field 'slvOutOfDate'", ScrollListView.class);
  }

  @Override
  public void unbind() {
    AHMainRewardCardActivity target = this.target;
    // target is cleared before the fields, so a second unbind finds null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slvCanUseCard = null;
    target.slvUsedCard = null;
    target.slvOutOfDate = null;
  }
}
