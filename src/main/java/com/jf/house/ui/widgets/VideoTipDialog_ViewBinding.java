/*
 * Binds seven views of a VideoTipDialog from a source view: the constructor looks up each id and
 * stores the view in the matching field, and unbind clears those fields again. Each lookup is
 * required, so a missing id or a view of another type makes the constructor fail.
 */
package com.jf.house.ui.widgets;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jf.gxb.R;

public class VideoTipDialog_ViewBinding implements Unbinder {
  public VideoTipDialog target;

  public VideoTipDialog_ViewBinding(VideoTipDialog target, View source) {
    this.target = target;

    // The quoted string names the field in the error that is raised when the view is missing.
    target.dialogFloatViewCommonTitle = Utils.findRequiredViewAsType(source, R.id.dialog_float_view_common_title, "field 'dialogFloatViewCommonTitle'", TextView.class);
    target.dialogFloatViewCommonGold = Utils.findRequiredViewAsType(source, R.id.dialog_float_view_common_gold, "field 'dialogFloatViewCommonGold'", TextView.class);
    target.dialogFloatViewCommonTip1 = Utils.findRequiredViewAsType(source, R.id.dialog_float_view_common_tip1, "field 'dialogFloatViewCommonTip1'", TextView.class);
    target.dialogFloatViewCommonChecktv = Utils.findRequiredViewAsType(source, R.id.dialog_float_view_common_checktv, "field 'dialogFloatViewCommonChecktv'", TextView.class);
    target.dialogFloatViewCommonOkBtn = Utils.findRequiredViewAsType(source, R.id.dialog_float_view_common_ok_btn, "field 'dialogFloatViewCommonOkBtn'", TextView.class);
    target.dialogFloatViewCommonLay = Utils.findRequiredViewAsType(source, R.id.dialog_float_view_common_lay, "field 'dialogFloatViewCommonLay'", LinearLayout.class);
    target.dialogFloatViewCommonCancel = Utils.findRequiredViewAsType(source, R.id.dialog_float_view_common_cancel, "field 'dialogFloatViewCommonCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoTipDialog target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binding no longer holds on to the dialog.
    this.target = null;

    target.dialogFloatViewCommonTitle = null;
    target.dialogFloatViewCommonGold = null;
    target.dialogFloatViewCommonTip1 = null;
    target.dialogFloatViewCommonChecktv = null;
    target.dialogFloatViewCommonOkBtn = null;
    target.dialogFloatViewCommonLay = null;
    target.dialogFloatViewCommonCancel = null;
  }
}
