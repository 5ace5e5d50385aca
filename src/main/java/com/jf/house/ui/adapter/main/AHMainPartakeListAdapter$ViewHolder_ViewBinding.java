/*
 * Binds the nine views of a partake-list row to the fields of an
 * AHMainPartakeListAdapter.ViewHolder and clears them again. The constructor fills the fields from
 * the row view, and unbind() nulls them and drops the holder reference.
 */
package com.jf.house.ui.adapter.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jf.gxb.R;

public class AHMainPartakeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields were filled. It is set to null by the first unbind(), which is how a
   * second call is detected.
   */
  public AHMainPartakeListAdapter.ViewHolder target;

  public AHMainPartakeListAdapter$ViewHolder_ViewBinding(AHMainPartakeListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a row layout without one of these ids fails here rather than
    // leaving a field null.
    target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'ivGameIcon'", ImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvShowMoney = Utils.findRequiredViewAsType(source, R.id.tv_show_money, "field 'tvShowMoney'", TextView.class);
    target.tvGetMoney = Utils.findRequiredViewAsType(source, R.id.tv_get_money, "field 'tvGetMoney'", TextView.class);
    target.tvAward1 = Utils.findRequiredViewAsType(source, R.id.tv_award_1, "field 'tvAward1'", TextView.class);
    target.tvAward1Desc = Utils.findRequiredViewAsType(source, R.id.tv_award_1_desc, "field 'tvAward1Desc'", TextView.class);
    target.tvAward2 = Utils.findRequiredViewAsType(source, R.id.tv_award_2, "field 'tvAward2'", TextView.class);
    target.tvAward2Desc = Utils.findRequiredViewAsType(source, R.id.tv_award_2_desc, "field 'tvAward2Desc'", TextView.class);
  }

  @Override
  public void unbind() {
    AHMainPartakeListAdapter.ViewHolder target = this.target;
    // unbind() may run only once per binding. A second call throws instead of clearing fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGameIcon = null;
    target.tvGameName = null;
    target.tvTime = null;
    target.tvShowMoney = null;
    target.tvGetMoney = null;
    target.tvAward1 = null;
    target.tvAward1Desc = null;
    target.tvAward2 = null;
    target.tvAward2Desc = null;
  }
}
