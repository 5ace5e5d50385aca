/*
 * Binds the four views that AHBalanceDetailActivity uses from its inflated layout, and clears them
 * again on unbind.
 */
package com.jf.house.ui.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jf.gxb.R;

public class AHBalanceDetailActivity_ViewBinding implements Unbinder {
  public AHBalanceDetailActivity target;

  /**
   * Each lookup is required: a missing view or a wrong type makes findRequiredViewAsType fail, and
   * the error names the quoted field.
   */
  public AHBalanceDetailActivity_ViewBinding(AHBalanceDetailActivity target, View source) {
    this.target = target;

    target.jfToolbarTitle = Utils.findRequiredViewAsType(source, R.id.jf_toolbar_title, "field 'jfToolbarTitle'", TextView.class);
    target.jfAcBalanceRecycle = Utils.findRequiredViewAsType(source, R.id.jf_ac_balance_recycle, "field 'jfAcBalanceRecycle'", RecyclerView.class);
    target.jfAcBalanceSwipe = Utils.findRequiredViewAsType(source, R.id.jf_ac_balance_swipe, "field 'jfAcBalanceSwipe'", SwipeRefreshLayout.class);
    target.jfAcEmptyView = Utils.findRequiredViewAsType(source, R.id.jf_ac_empty_view, "field 'jfAcEmptyView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AHBalanceDetailActivity target = this.target;
    // A second unbind is rejected rather than ignored. target is nulled first so the binding no
    // longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jfToolbarTitle = null;
    target.jfAcBalanceRecycle = null;
    target.jfAcBalanceSwipe = null;
    target.jfAcEmptyView = null;
  }
}
