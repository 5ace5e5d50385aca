/*
 * Binds the update message and button text views of UpdateDialogActivity from its root view,
 * failing if either id is missing or has another type, and nulls both fields on unbind.
 */
package com.jf.house.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jf.gxb.R;

public class UpdateDialogActivity_ViewBinding implements Unbinder {
  public UpdateDialogActivity target;

  public UpdateDialogActivity_ViewBinding(UpdateDialogActivity target, View source) {
    this.target = target;

    target.jfDialogUpdateInfo = Utils.findRequiredViewAsType(source, R.id.jf_dialog_update_info, "field 'jfDialogUpdateInfo'", TextView.class);
    target.jfDialogUpdateBtn = Utils.findRequiredViewAsType(source, R.id.jf_dialog_update_btn, "field 'jfDialogUpdateBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    UpdateDialogActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jfDialogUpdateInfo = null;
    target.jfDialogUpdateBtn = null;
  }
}
