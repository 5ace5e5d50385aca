/*
 * Fills an AHAPPListAdapter$ViewHolder from a row view and later undoes it. The constructor looks
 * up each of the five ids in source and stores the view in the matching field. unbind drops the
 * holder reference and nulls those fields, so the binding must exist before unbind is called.
 */
package com.jf.house.ui.adapter.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jf.gxb.R;

public class AHAPPListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public AHAPPListAdapter$ViewHolder target;

  public AHAPPListAdapter$ViewHolder_ViewBinding(AHAPPListAdapter$ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted field name goes into that message.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tvAppName'", TextView.class);
    target.tvAppMoney = Utils.findRequiredViewAsType(source, R.id.tv_app_money, "field 'tvAppMoney'", TextView.class);
    target.tvAppDesc = Utils.findRequiredViewAsType(source, R.id.tv_app_desc, "field 'tvAppDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    AHAPPListAdapter$ViewHolder target = this.target;
    // A second call finds target null and throws, so each binding may be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvLabel = null;
    target.tvAppName = null;
    target.tvAppMoney = null;
    target.tvAppDesc = null;
  }
}
