/*
 * Fills the five fields of an AHPartakeAppListAdapter$ViewHolder from a row view and clears them
 * again. The constructor looks each view up by id and requires it to exist. unbind() nulls the
 * fields and the target, and a second call throws IllegalStateException.
 */
package com.jf.house.ui.adapter.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jf.gxb.R;

public class AHPartakeAppListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public AHPartakeAppListAdapter$ViewHolder target;

  public AHPartakeAppListAdapter$ViewHolder_ViewBinding(AHPartakeAppListAdapter$ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time when an id is absent or its view is not the
    // expected type.
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tvBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    AHPartakeAppListAdapter$ViewHolder target = this.target;
    // The target is nulled before the fields, so any later unbind() call reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCount = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvDesc = null;
    target.tvBtn = null;
  }
}
