/*
 * Binds the four view fields of the partake-app fragment by ID, casting each to its declared type;
 * any missing or mistyped view makes the constructor throw. unbind() nulls the same four fields
 * and throws IllegalStateException if called after the bindings are already cleared.
 */
package com.jf.house.ui.fragment;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jf.commonlibs.widgets.ScrollListView;
import com.jf.gxb.R;
import com.zhy.autolayout.AutoLinearLayout;

public class AHPartakeAppFragment_ViewBinding implements Unbinder {
  public AHPartakeAppFragment target;

  public AHPartakeAppFragment_ViewBinding(AHPartakeAppFragment target, View source) {
    this.target = target;

    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ScrollListView.class);
    target.allEmptyTip = Utils.findRequiredViewAsType(source, R.id.all_empty_tip, "field 'allEmptyTip'", AutoLinearLayout.class);
    target.allLine = Utils.findRequiredViewAsType(source, R.id.all_line, "field 'allLine'", AutoLinearLayout.class);
    // The refresh layout comes from sr_refresh; the game fragment's binding uses sv_container for
    // the same field.
    target.svLayout = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'svLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AHPartakeAppFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeat call hit the check above.
    this.target = null;

    target.lvList = null;
    target.allEmptyTip = null;
    target.allLine = null;
    target.svLayout = null;
  }
}
