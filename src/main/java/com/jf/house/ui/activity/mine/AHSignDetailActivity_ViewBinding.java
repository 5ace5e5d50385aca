/*
 * Binds AHSignDetailActivity's ten view fields from a root view and clears them again. The
 * constructor looks up each id with findRequiredViewAsType. That call fails when the view is
 * absent or of another type, and its message names the field. unbind nulls the same fields, and it
 * works only once per binding.
 */
package com.jf.house.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jf.commonlibs.widgets.CircleProgressBar;
import com.jf.commonlibs.widgets.ScrollGridView;
import com.jf.gxb.R;

public class AHSignDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; it doubles as the marker that the bindings are still live.
   */
  public AHSignDetailActivity target;

  public AHSignDetailActivity_ViewBinding(AHSignDetailActivity target, View source) {
    this.target = target;

    // The quoted field description is used only in the failure message when the lookup fails.
    target.tvAllSignDay = Utils.findRequiredViewAsType(source, R.id.tv_all_sign_day, "field 'tvAllSignDay'", TextView.class);
    target.tvContinueSign = Utils.findRequiredViewAsType(source, R.id.tv_continue_sign, "field 'tvContinueSign'", TextView.class);
    target.cpContinueSign = Utils.findRequiredViewAsType(source, R.id.cp_continue_sign, "field 'cpContinueSign'", CircleProgressBar.class);
    target.tvContinueRank = Utils.findRequiredViewAsType(source, R.id.tv_continue_rank, "field 'tvContinueRank'", TextView.class);
    target.cpTotalSign = Utils.findRequiredViewAsType(source, R.id.cp_total_sign, "field 'cpTotalSign'", CircleProgressBar.class);
    target.tvTotalRank = Utils.findRequiredViewAsType(source, R.id.tv_total_rank, "field 'tvTotalRank'", TextView.class);
    target.sgv = Utils.findRequiredViewAsType(source, R.id.sgv, "field 'sgv'", ScrollGridView.class);
    target.mineCheckinRecycle = Utils.findRequiredViewAsType(source, R.id.mine_checkin_recycle, "field 'mineCheckinRecycle'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
  }

  @Override
  public void unbind() {
    AHSignDetailActivity target = this.target;
    // A second unbind finds target already nulled and throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call takes the exception path.
    this.target = null;

    target.tvAllSignDay = null;
    target.tvContinueSign = null;
    target.cpContinueSign = null;
    target.tvContinueRank = null;
    target.cpTotalSign = null;
    target.tvTotalRank = null;
    target.sgv = null;
    target.mineCheckinRecycle = null;
    target.ivBack = null;
    target.tvSign = null;
  }
}
