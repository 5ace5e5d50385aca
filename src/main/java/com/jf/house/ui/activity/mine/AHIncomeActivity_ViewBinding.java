/*
 * Binds the eight TextViews of AHIncomeActivity: the constructor finds each id in source and
 * stores it in the activity field of the same name, and unbind sets those fields back to null.
 * findRequiredViewAsType throws, naming the field, if an id is missing from the layout or is not a
 * TextView.
 */
package com.jf.house.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jf.gxb.R;

public class AHIncomeActivity_ViewBinding implements Unbinder {
  public AHIncomeActivity target;

  public AHIncomeActivity_ViewBinding(AHIncomeActivity target, View source) {
    this.target = target;

    target.jfToolbarTitle = Utils.findRequiredViewAsType(source, R.id.jf_toolbar_title, "field 'jfToolbarTitle'", TextView.class);
    target.jfAcIncomeTvTitle = Utils.findRequiredViewAsType(source, R.id.jf_ac_income_tv_title, "field 'jfAcIncomeTvTitle'", TextView.class);
    target.jfAcIncomeTvGold = Utils.findRequiredViewAsType(source, R.id.jf_ac_income_tv_gold, "field 'jfAcIncomeTvGold'", TextView.class);
    target.jfAcIncomeTvMonery = Utils.findRequiredViewAsType(source, R.id.jf_ac_income_tv_monery, "field 'jfAcIncomeTvMonery'", TextView.class);
    target.jfAcIncomeTvToday = Utils.findRequiredViewAsType(source, R.id.jf_ac_income_tv_today, "field 'jfAcIncomeTvToday'", TextView.class);
    target.jfAcIncomeTvYsersToday = Utils.findRequiredViewAsType(source, R.id.jf_ac_income_tv_ysers_today, "field 'jfAcIncomeTvYsersToday'", TextView.class);
    target.jfAcIncomeTvDesc = Utils.findRequiredViewAsType(source, R.id.jf_ac_income_tv_desc, "field 'jfAcIncomeTvDesc'", TextView.class);
    target.jfAcIncomeTvDesc2 = Utils.findRequiredViewAsType(source, R.id.jf_ac_income_tv_desc_2, "field 'jfAcIncomeTvDesc2'", TextView.class);
  }

  @Override
  public void unbind() {
    AHIncomeActivity target = this.target;
    // Calling unbind after the bindings have been cleared throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once nulled, these fields can no longer be used, so the activity must not touch its views
    // after unbind.
    target.jfToolbarTitle = null;
    target.jfAcIncomeTvTitle = null;
    target.jfAcIncomeTvGold = null;
    target.jfAcIncomeTvMonery = null;
    target.jfAcIncomeTvToday = null;
    target.jfAcIncomeTvYsersToday = null;
    target.jfAcIncomeTvDesc = null;
    target.jfAcIncomeTvDesc2 = null;
  }
}
