/*
 * Assigns the icon, the money text and the item container of an AHGXBGuaListAdapter.ViewHolder
 * from source by id. unbind clears those three fields and the target reference.
 */
package com.jf.house.ui.adapter.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jf.gxb.R;

public class AHGXBGuaListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public AHGXBGuaListAdapter.ViewHolder target;

  public AHGXBGuaListAdapter$ViewHolder_ViewBinding(AHGXBGuaListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or belongs to another view type, so the
    // cell layout must hold all three ids.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.rllItem = Utils.findRequiredViewAsType(source, R.id.rll_item, "field 'rllItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AHGXBGuaListAdapter.ViewHolder target = this.target;
    // Clearing this.target first makes a repeated unbind throw at the check above instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvMoney = null;
    target.rllItem = null;
  }
}
