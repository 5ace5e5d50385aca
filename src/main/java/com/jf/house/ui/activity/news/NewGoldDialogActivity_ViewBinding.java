/*
 * Connects the activity's view fields and click handling to the inflated layout. Each required
 * view is looked up by id and cast, and both buttons get a debounced listener that forwards to
 * onViewClicked. unbind undoes this by clearing the target's fields and the two listeners, and it
 * may run only once.
 */
package com.jf.house.ui.activity.news;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jf.gxb.R;

public class NewGoldDialogActivity_ViewBinding implements Unbinder {
  public NewGoldDialogActivity target;

  /**
   * The button views are kept so unbind can detach their listeners after the target's fields are
   * cleared.
   */
  public View doubleBtnView;

  public View closeBtnView;

  public NewGoldDialogActivity_ViewBinding(final NewGoldDialogActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type; the quoted text names the field in
    // the error.
    target.jfNewGoldAmount = Utils.findRequiredViewAsType(source, R.id.jf_new_gold_amount, "field 'jfNewGoldAmount'", TextView.class);
    target.jfNewGoldSteps = Utils.findRequiredViewAsType(source, R.id.jf_new_gold_steps, "field 'jfNewGoldSteps'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jf_new_gold_double_btn, "field 'jfNewGoldDoubleBtn' and method 'onViewClicked'");
    target.jfNewGoldDoubleBtn = Utils.castView(view, R.id.jf_new_gold_double_btn, "field 'jfNewGoldDoubleBtn'", TextView.class);
    doubleBtnView = view;
    // The debouncing listener drops a second click that arrives at once, so a fast double tap
    // cannot play the video twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jf_new_gold_close_btn, "field 'jfNewGoldCloseBtn' and method 'onViewClicked'");
    target.jfNewGoldCloseBtn = Utils.castView(view, R.id.jf_new_gold_close_btn, "field 'jfNewGoldCloseBtn'", TextView.class);
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.jfNewGoldTitleImage = Utils.findRequiredViewAsType(source, R.id.jf_new_gold_title_image, "field 'jfNewGoldTitleImage'", ImageView.class);
    target.jfNewGoldAdLayout = Utils.findRequiredViewAsType(source, R.id.jf_new_gold_ad_layout, "field 'jfNewGoldAdLayout'", FrameLayout.class);
    target.jfNewGoldAdPro = Utils.findRequiredViewAsType(source, R.id.jf_new_gold_ad_pro, "field 'jfNewGoldAdPro'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    NewGoldDialogActivity target = this.target;
    // A second unbind fails here because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jfNewGoldAmount = null;
    target.jfNewGoldSteps = null;
    target.jfNewGoldDoubleBtn = null;
    target.jfNewGoldCloseBtn = null;
    target.jfNewGoldTitleImage = null;
    target.jfNewGoldAdLayout = null;
    target.jfNewGoldAdPro = null;

    doubleBtnView.setOnClickListener(null);
    doubleBtnView = null;
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}
