/*
 * Assigns AHNewGameListFragment's list and swipe-refresh fields from views found by ID in the
 * inflated layout, and clears them again on unbind.
 */
package com.jf.house.ui.fragment;

import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jf.gxb.R;

public class AHNewGameListFragment_ViewBinding implements Unbinder {
  public AHNewGameListFragment target;

  public AHNewGameListFragment_ViewBinding(AHNewGameListFragment target, View source) {
    this.target = target;

    target.lvGameList = Utils.findRequiredViewAsType(source, R.id.lv_game_list, "field 'lvGameList'", ListView.class);
    // findRequiredViewAsType throws if the view is absent or of another type.
    target.srRefresh = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'srRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AHNewGameListFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvGameList = null;
    target.srRefresh = null;
  }
}
