/*
 * Finds the invite button of AHInviteWechatMethodActivity in the inflated view tree and assigns it
 * to the activity; unbind nulls the field again.
 */
package com.jf.house.ui.activity.invite;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jf.gxb.R;

public class AHInviteWechatMethodActivity_ViewBinding implements Unbinder {
  public AHInviteWechatMethodActivity target;

  public AHInviteWechatMethodActivity_ViewBinding(AHInviteWechatMethodActivity target,
      View source) {
    this.target = target;

    target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tvInvite'", TextView.class);
  }

  @Override
  public void unbind() {
    AHInviteWechatMethodActivity target = this.target;
    // The first unbind nulls target, so any second call fails here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInvite = null;
  }
}
