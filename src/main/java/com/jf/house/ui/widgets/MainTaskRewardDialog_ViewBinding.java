/*
 * Performs the ButterKnife binding for MainTaskRewardDialog. The constructor finds each required
 * view in source, casts it and stores it on the dialog, then routes the close and get buttons to
 * target.onViewClicked through debouncing click listeners. unbind reverses this by clearing the
 * dialog's view fields and detaching both listeners. It works only once, because target is cleared
 * on the first call and a second call throws.
 */
package com.jf.house.ui.widgets;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jf.gxb.R;

public class MainTaskRewardDialog_ViewBinding implements Unbinder {
  public MainTaskRewardDialog target;

  public View closeBtnView;
  public View getBtnView;

  public MainTaskRewardDialog_ViewBinding(MainTaskRewardDialog target, View source) {
    this.target = target;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    View view = Utils.findRequiredView(source, R.id.main_task_reward_close_btn, "field 'mainTaskRewardCloseBtn' and method 'onViewClicked'");
    target.mainTaskRewardCloseBtn = Utils.castView(view, R.id.main_task_reward_close_btn, "field 'mainTaskRewardCloseBtn'", TextView.class);
    closeBtnView = view;
    // The debouncing listener drops repeated taps that arrive before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jfNewGoldTitleImage = Utils.findRequiredViewAsType(source, R.id.jf_new_gold_title_image, "field 'jfNewGoldTitleImage'", ImageView.class);
    target.mainTaskRewardAdPro = Utils.findRequiredViewAsType(source, R.id.main_task_reward_ad_pro, "field 'mainTaskRewardAdPro'", ProgressBar.class);
    target.mainTaskRewardAdLayout = Utils.findRequiredViewAsType(source, R.id.main_task_reward_ad_layout, "field 'mainTaskRewardAdLayout'", FrameLayout.class);
    // The get button has no field on the dialog; it is kept only in getBtnView so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.main_task_reward_get_btn, "method 'onViewClicked'");
    getBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainTaskRewardDialog target = this.target;
    // Guards against a second unbind, which would otherwise dereference the nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTaskRewardCloseBtn = null;
    target.jfNewGoldTitleImage = null;
    target.mainTaskRewardAdPro = null;
    target.mainTaskRewardAdLayout = null;

    // Detaching the listeners removes the views' references to the dialog through the click
    // callbacks.
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    getBtnView.setOnClickListener(null);
    getBtnView = null;
  }
}
