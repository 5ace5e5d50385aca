/*
 * Wires the withdraw activity's public view fields to views in a source hierarchy by resource id,
 * and clears all of them on unbind. The constructor fills every field at once. Typed lookups
 * return ImageView or TextView, and untyped lookups return a plain View. After unbind the
 * activity's fields are null, which bindGameAd checks before it touches the game views.
 */
package com.jf.house.ui.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jf.gxb.R;

public class AHMainWithdrawActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. Null here means the bindings are already cleared.
   */
  public AHMainWithdrawActivity target;

  /**
   * The source must contain every listed id. ButterKnife throws on the first id that is missing or
   * has the wrong type, and uses the quoted field name in the message.
   */
  public AHMainWithdrawActivity_ViewBinding(AHMainWithdrawActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    target.tvTaskCount = Utils.findRequiredViewAsType(source, R.id.tv_task_count, "field 'tvTaskCount'", TextView.class);
    target.ivM1 = Utils.findRequiredViewAsType(source, R.id.iv_m_1, "field 'ivM1'", ImageView.class);
    target.ivM2 = Utils.findRequiredViewAsType(source, R.id.iv_m_2, "field 'ivM2'", ImageView.class);
    target.ivM3 = Utils.findRequiredViewAsType(source, R.id.iv_m_3, "field 'ivM3'", ImageView.class);
    // These fields are typed as plain View, so no cast is checked. bindTaskProgress uses them only
    // for backgrounds.
    target.vM1 = Utils.findRequiredView(source, R.id.v_m_1, "field 'vM1'");
    target.vL1 = Utils.findRequiredView(source, R.id.v_l_1, "field 'vL1'");
    target.vM2 = Utils.findRequiredView(source, R.id.v_m_2, "field 'vM2'");
    target.vL2 = Utils.findRequiredView(source, R.id.v_l_2, "field 'vL2'");
    target.vM3 = Utils.findRequiredView(source, R.id.v_m_3, "field 'vM3'");
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.ivM4 = Utils.findRequiredViewAsType(source, R.id.iv_m_4, "field 'ivM4'", ImageView.class);
    target.ivM5 = Utils.findRequiredViewAsType(source, R.id.iv_m_5, "field 'ivM5'", ImageView.class);
    target.vM4 = Utils.findRequiredView(source, R.id.v_m_4, "field 'vM4'");
    target.vML4 = Utils.findRequiredView(source, R.id.v_m_l_4, "field 'vML4'");
    target.vM5 = Utils.findRequiredView(source, R.id.v_m_5, "field 'vM5'");
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
    target.tvGetCashBt = Utils.findRequiredViewAsType(source, R.id.tv_get_cash_bt, "field 'tvGetCashBt'", TextView.class);
    target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'ivGameIcon'", ImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvGameDesc = Utils.findRequiredViewAsType(source, R.id.tv_game_desc, "field 'tvGameDesc'", TextView.class);
    target.tvGamePlay = Utils.findRequiredViewAsType(source, R.id.tv_game_play, "field 'tvGamePlay'", TextView.class);
    target.tvGameChange = Utils.findRequiredViewAsType(source, R.id.tv_game_change, "field 'tvGameChange'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
  }

  @Override
  public void unbind() {
    AHMainWithdrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be released. Code that runs after this, such as a late
    // presenter callback, must check the fields for null.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvOther = null;
    target.tvTaskCount = null;
    target.ivM1 = null;
    target.ivM2 = null;
    target.ivM3 = null;
    target.vM1 = null;
    target.vL1 = null;
    target.vM2 = null;
    target.vL2 = null;
    target.vM3 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.ivM4 = null;
    target.ivM5 = null;
    target.vM4 = null;
    target.vML4 = null;
    target.vM5 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tvGetCashBt = null;
    target.ivGameIcon = null;
    target.tvGameName = null;
    target.tvGameDesc = null;
    target.tvGamePlay = null;
    target.tvGameChange = null;
    target.tvRule = null;
  }
}
