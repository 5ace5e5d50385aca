/*
 * Connects AHGXBHomeListAdapter.ViewHolder to the content row layout. The constructor assigns the
 * picture, money text, spread view, lock overlay and lock text by id from source. unbind releases
 * the target and nulls those five fields.
 */
package com.jf.house.ui.adapter.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jf.commonlibs.widgets.SpreadView;
import com.jf.gxb.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class AHGXBHomeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public AHGXBHomeListAdapter.ViewHolder target;

  public AHGXBHomeListAdapter$ViewHolder_ViewBinding(AHGXBHomeListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws when the id is absent or its view has another class, so all five
    // ids must be in the row layout.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.spread = Utils.findRequiredViewAsType(source, R.id.spread, "field 'spread'", SpreadView.class);
    target.allLock = Utils.findRequiredViewAsType(source, R.id.all_lock, "field 'allLock'", AutoRelativeLayout.class);
    target.tvLockDesc = Utils.findRequiredViewAsType(source, R.id.tv_lock_desc, "field 'tvLockDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    AHGXBHomeListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields lets a repeated call fail fast at the check above.
    this.target = null;

    target.ivPic = null;
    target.tvMoney = null;
    target.spread = null;
    target.allLock = null;
    target.tvLockDesc = null;
  }
}
