/*
 * Links AHMyApprenActivity's view fields to the inflated layout and sends clicks on the two header
 * blocks to its onViewClicked method. The constructor finds each required view by id and casts it
 * to the field's type. The two clickable views are also kept here. unbind nulls every activity
 * field and detaches those two click listeners, and it can run only once.
 */
package com.jf.house.ui.activity.invite;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jf.gxb.R;

public class AHMyApprenActivity_ViewBinding implements Unbinder {
  public AHMyApprenActivity target;

  /**
   * Kept so unbind can remove the listener from the left header block.
   */
  public View leftLayView;

  /**
   * Kept so unbind can remove the listener from the right header block.
   */
  public View rightLayView;

  public AHMyApprenActivity_ViewBinding(final AHMyApprenActivity target, View source) {
    this.target = target;

    View view;
    target.jfToolbarTitle = Utils.findRequiredViewAsType(source, R.id.jf_toolbar_title, "field 'jfToolbarTitle'", TextView.class);
    target.jfAcInviteLeftImg = Utils.findRequiredViewAsType(source, R.id.jf_ac_invite_left_img, "field 'jfAcInviteLeftImg'", ImageView.class);
    target.jfAcMyapprenLeftTips = Utils.findRequiredViewAsType(source, R.id.jf_ac_myappren_left_tips, "field 'jfAcMyapprenLeftTips'", TextView.class);
    target.jfAcMyapprenRightTips = Utils.findRequiredViewAsType(source, R.id.jf_ac_myappren_right_tips, "field 'jfAcMyapprenRightTips'", TextView.class);
    target.jfAcMyapprenLeftNum = Utils.findRequiredViewAsType(source, R.id.jf_ac_myappren_left_num, "field 'jfAcMyapprenLeftNum'", TextView.class);
    target.jfAcMyapprenRightNum = Utils.findRequiredViewAsType(source, R.id.jf_ac_myappren_right_num, "field 'jfAcMyapprenRightNum'", TextView.class);
    target.jfAcMyapprenViewpager = Utils.findRequiredViewAsType(source, R.id.jf_ac_myappren_viewpager, "field 'jfAcMyapprenViewpager'", ViewPager.class);
    // Found as a plain View first, because the same view is both cast into the layout field and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.jf_ac_myappren_left_lay, "field 'jfAcMyapprenLeftLay' and method 'onViewClicked'");
    target.jfAcMyapprenLeftLay = Utils.castView(view, R.id.jf_ac_myappren_left_lay, "field 'jfAcMyapprenLeftLay'", LinearLayout.class);
    leftLayView = view;
    // DebouncingOnClickListener drops a repeated click that arrives before the previous one has
    // been handled, then calls doClick, which forwards the tapped view to onViewClicked so its id
    // can pick the tab.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jf_ac_myappren_right_lay, "field 'jfAcMyapprenRightLay' and method 'onViewClicked'");
    target.jfAcMyapprenRightLay = Utils.castView(view, R.id.jf_ac_myappren_right_lay, "field 'jfAcMyapprenRightLay'", LinearLayout.class);
    rightLayView = view;
    // Same forwarding as for the left block; onViewClicked tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jfAcMyapprenSwipe = Utils.findRequiredViewAsType(source, R.id.jf_ac_myappren_swipe, "field 'jfAcMyapprenSwipe'", SwipeRefreshLayout.class);
    target.jfAcInviteRightImg = Utils.findRequiredViewAsType(source, R.id.jf_ac_invite_right_img, "field 'jfAcInviteRightImg'", ImageView.class);
  }

  /**
   * Clears the activity's fields and the stored click views so neither keeps the other alive.
   */
  @Override
  public void unbind() {
    AHMyApprenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a second unbind trips the check above.
    this.target = null;

    target.jfToolbarTitle = null;
    target.jfAcInviteLeftImg = null;
    target.jfAcMyapprenLeftTips = null;
    target.jfAcMyapprenRightTips = null;
    target.jfAcMyapprenLeftNum = null;
    target.jfAcMyapprenRightNum = null;
    target.jfAcMyapprenViewpager = null;
    target.jfAcMyapprenLeftLay = null;
    target.jfAcMyapprenRightLay = null;
    target.jfAcMyapprenSwipe = null;
    target.jfAcInviteRightImg = null;

    // Removing the listeners drops the anonymous classes' reference to the activity before the
    // view fields are released.
    leftLayView.setOnClickListener(null);
    leftLayView = null;
    rightLayView.setOnClickListener(null);
    rightLayView = null;
  }
}
