/*
 * Fills GetItNowDialog's two bound views from the inflated layout and clears them again. No click
 * listeners are installed here, because the dialog sets its own in bindClickListeners. A second
 * unbind throws IllegalStateException.
 */
package com.jf.house.ui.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jf.gxb.R;

public class GetItNowDialog_ViewBinding implements Unbinder {
  public GetItNowDialog target;

  public GetItNowDialog_ViewBinding(GetItNowDialog target, View source) {
    this.target = target;

    target.dialogGetCloseImage = Utils.findRequiredViewAsType(source, R.id.dialog_get_close_image, "field 'dialogGetCloseImage'", ImageView.class);
    target.dialogGetOkBtn = Utils.findRequiredViewAsType(source, R.id.dialog_get_ok_btn, "field 'dialogGetOkBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    GetItNowDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogGetCloseImage = null;
    target.dialogGetOkBtn = null;
  }
}
