/*
 * Binds the price, name, description and button views of a reward-card row to an
 * AHMainRewardCardListAdapter.ViewHolder. unbind() nulls those fields and the holder reference
 * once, and throws if called again.
 */
package com.jf.house.ui.adapter.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jf.gxb.R;

public class AHMainRewardCardListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public AHMainRewardCardListAdapter.ViewHolder target;

  public AHMainRewardCardListAdapter$ViewHolder_ViewBinding(
      AHMainRewardCardListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Required lookups, so a layout missing any of these four ids fails at bind time.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
    target.tvCardDesc = Utils.findRequiredViewAsType(source, R.id.tv_card_desc, "field 'tvCardDesc'", TextView.class);
    target.tvUseBtn = Utils.findRequiredViewAsType(source, R.id.tv_use_btn, "field 'tvUseBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    AHMainRewardCardListAdapter.ViewHolder target = this.target;
    // The cleared target marks the binding as spent. A repeat unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tvCardName = null;
    target.tvCardDesc = null;
    target.tvUseBtn = null;
  }
}
