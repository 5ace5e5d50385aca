/*
 * Finds the TabLayout and ViewPager of AHPartakeListActivity by id and assigns them to its fields,
 * throwing if either is missing or has another type. unbind clears both fields, and a second call
 * throws IllegalStateException.
 */
package com.jf.house.ui.activity.main;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jf.gxb.R;

public class AHPartakeListActivity_ViewBinding implements Unbinder {
  public AHPartakeListActivity target;

  public AHPartakeListActivity_ViewBinding(AHPartakeListActivity target, View source) {
    this.target = target;

    target.mytab = Utils.findRequiredViewAsType(source, R.id.mytab, "field 'mytab'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AHPartakeListActivity target = this.target;
    // A second unbind throws here because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mytab = null;
    target.mViewPager = null;
  }
}
