/*
 * Finds the invite button of AHInviteTiebaMethodActivity in the inflated view tree, stores it on
 * the activity, and clears it again on unbind.
 */
package com.jf.house.ui.activity.invite;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jf.gxb.R;

public class AHInviteTiebaMethodActivity_ViewBinding implements Unbinder {
  public AHInviteTiebaMethodActivity target;

  public AHInviteTiebaMethodActivity_ViewBinding(AHInviteTiebaMethodActivity target, View source) {
    this.target = target;

    target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tvInvite'", TextView.class);
  }

  @Override
  public void unbind() {
    AHInviteTiebaMethodActivity target = this.target;
    // After the first unbind, target is null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInvite = null;
  }
}
