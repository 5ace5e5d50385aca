/*
 * Connects a GXBHomeRewardHolderView to its layout. The constructor looks up five child views of
 * source by id and stores them in the holder's fields, and unbind later sets those fields back to
 * null. unbind may run only once, because a second call finds target already null and throws.
 */
package com.jf.house.ui.holder.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jf.gxb.R;

public class GXBHomeRewardHolderView_ViewBinding implements Unbinder {
  public GXBHomeRewardHolderView target;

  public GXBHomeRewardHolderView_ViewBinding(GXBHomeRewardHolderView target, View source) {
    this.target = target;

    // Each lookup must find a view of the given class under source, or Utils throws, so the layout
    // and the holder's fields have to match.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "", ImageView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.ivQz = Utils.findRequiredViewAsType(source, R.id.iv_qz, "", ImageView.class);
  }

  @Override
  public void unbind() {
    GXBHomeRewardHolderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvTel = null;
    target.tvLocation = null;
    target.tvMoney = null;
    target.ivQz = null;
  }
}
