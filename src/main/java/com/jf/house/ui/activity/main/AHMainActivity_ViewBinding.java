/*
 * Butterknife binding for AHMainActivity: the constructor looks up the pager, tab strip and
 * red-packet button by id, failing if any is missing or of another type, and unbind clears them
 * again.
 */
package com.jf.house.ui.activity.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.barnettwong.dragfloatactionbuttonlibrary.view.DragFloatActionButton;
import com.google.android.material.tabs.TabLayout;
import com.jf.commonlibs.widgets.NoScrollViewPager;
import com.jf.gxb.R;

public class AHMainActivity_ViewBinding implements Unbinder {
  public AHMainActivity target;

  public AHMainActivity_ViewBinding(AHMainActivity target, View source) {
    this.target = target;

    target.jf_ac_main_viewpager = Utils.findRequiredViewAsType(source, R.id.jf_ac_main_viewpager, "field 'jf_ac_main_viewpager'", NoScrollViewPager.class);
    target.jf_ac_main_tablayout = Utils.findRequiredViewAsType(source, R.id.jf_ac_main_tablayout, "field 'jf_ac_main_tablayout'", TabLayout.class);
    target.redpacketButton = Utils.findRequiredViewAsType(source, R.id.dfb_redpackge_button, "field 'redpacketButton'", DragFloatActionButton.class);
  }

  @Override
  public void unbind() {
    AHMainActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jf_ac_main_viewpager = null;
    target.jf_ac_main_tablayout = null;
    target.redpacketButton = null;
  }
}
