/*
 * Binds the three views of the apprentice message screen into the activity's fields and clears
 * them again in unbind, which may run only once.
 */
package com.jf.house.ui.activity.invite;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jf.gxb.R;
import com.zhy.autolayout.AutoLinearLayout;

public class AHApprenticeMsgActivity_ViewBinding implements Unbinder {
  public AHApprenticeMsgActivity target;

  public AHApprenticeMsgActivity_ViewBinding(AHApprenticeMsgActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so the layout must
    // contain all three.
    target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    target.lvContent = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lvContent'", ListView.class);
    target.allEmptyTip = Utils.findRequiredViewAsType(source, R.id.all_empty_tip, "field 'allEmptyTip'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    AHApprenticeMsgActivity target = this.target;
    // A second unbind call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBtn = null;
    target.lvContent = null;
    target.allEmptyTip = null;
  }
}
