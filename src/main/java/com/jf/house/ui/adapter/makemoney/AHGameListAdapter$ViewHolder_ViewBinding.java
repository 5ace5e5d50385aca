/*
 * Connects an AHGameListAdapter.ViewHolder to the child views of one inflated row, then
 * disconnects it. The constructor finds each of the five views by id in the row and stores it in
 * the holder's field. unbind nulls those fields and the stored target, so a second unbind throws
 * IllegalStateException.
 */
package com.jf.house.ui.adapter.makemoney;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jf.gxb.R;

public class AHGameListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public AHGameListAdapter.ViewHolder target;

  public AHGameListAdapter$ViewHolder_ViewBinding(AHGameListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the row has no view with that id or the view has
    // another type.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tvAppName'", TextView.class);
    target.tvAppMoney = Utils.findRequiredViewAsType(source, R.id.tv_app_money, "field 'tvAppMoney'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
  }

  @Override
  public void unbind() {
    AHGameListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvAppName = null;
    target.tvAppMoney = null;
    target.tvDesc = null;
    target.tvTag = null;
  }
}
