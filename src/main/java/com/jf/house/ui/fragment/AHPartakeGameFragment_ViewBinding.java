/*
 * Binds the four view fields of the partake-game fragment by ID, casting each to its declared
 * type; a missing or mistyped view makes the constructor throw. unbind() nulls those fields and
 * throws IllegalStateException if the bindings were already cleared.
 */
package com.jf.house.ui.fragment;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jf.commonlibs.widgets.ScrollListView;
import com.jf.gxb.R;
import com.zhy.autolayout.AutoLinearLayout;

public class AHPartakeGameFragment_ViewBinding implements Unbinder {
  public AHPartakeGameFragment target;

  public AHPartakeGameFragment_ViewBinding(AHPartakeGameFragment target, View source) {
    this.target = target;

    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ScrollListView.class);
    target.allEmptyTip = Utils.findRequiredViewAsType(source, R.id.all_empty_tip, "field 'allEmptyTip'", AutoLinearLayout.class);
    target.allLine = Utils.findRequiredViewAsType(source, R.id.all_line, "field 'allLine'", AutoLinearLayout.class);
    // The refresh layout here is found under sv_container, unlike the partake-app binding, which
    // uses sr_refresh.
    target.svLayout = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'svLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AHPartakeGameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind() call fail at the check above.
    this.target = null;

    target.lvList = null;
    target.allEmptyTip = null;
    target.allLine = null;
    target.svLayout = null;
  }
}
