/*
 * Binds an AHMainGetCashListViewAdapter$ViewHolder to a row view. The constructor assigns the four
 * fields from ids in source, and unbind nulls them along with its own target reference.
 */
package com.jf.house.ui.adapter.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jf.gxb.R;

public class AHMainGetCashListViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  public AHMainGetCashListViewAdapter$ViewHolder target;

  public AHMainGetCashListViewAdapter$ViewHolder_ViewBinding(AHMainGetCashListViewAdapter$ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is not the named type, so the row
    // layout must contain all four ids.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    AHMainGetCashListViewAdapter$ViewHolder target = this.target;
    // Once target is cleared, any further unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTime = null;
    target.tvMoney = null;
    target.ivIcon = null;
  }
}
