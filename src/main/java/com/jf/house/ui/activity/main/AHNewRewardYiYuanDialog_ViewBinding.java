/*
 * Connects the five views of the AHNewRewardYiYuanDialog layout to its fields and sends clicks on
 * the make-money and close buttons to its onViewClicked through debouncing listeners. Both
 * clickable views are also kept here so unbind can remove their listeners. unbind clears the
 * activity's fields and throws if it is called a second time.
 */
package com.jf.house.ui.activity.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jf.gxb.R;

public class AHNewRewardYiYuanDialog_ViewBinding implements Unbinder {
  public AHNewRewardYiYuanDialog target;

  /**
   * Kept only so unbind can remove this button's click listener. The close button's view is kept
   * in the next field for the same reason.
   */
  public View makeMoneyBtnView;

  public View closeBtnView;

  public AHNewRewardYiYuanDialog_ViewBinding(final AHNewRewardYiYuanDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a TextView, so a layout mismatch fails as the
    // screen binds.
    target.jfAcNewYyAmount = Utils.findRequiredViewAsType(source, R.id.jf_ac_new_yy_amount, "field 'jfAcNewYyAmount'", TextView.class);
    // The view is fetched once as a plain View so it can be cast into the activity's field and
    // also kept for removing its listener.
    view = Utils.findRequiredView(source, R.id.jf_ac_new_yy_make_money_btn, "field 'jfAcNewYyMakeMoneyBtn' and method 'onViewClicked'");
    target.jfAcNewYyMakeMoneyBtn = Utils.castView(view, R.id.jf_ac_new_yy_make_money_btn, "field 'jfAcNewYyMakeMoneyBtn'", TextView.class);
    makeMoneyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both buttons reach the same onViewClicked, which tells them apart by the view's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jf_ac_new_yy_close_btn, "field 'jfAcNewYyCloseBtn' and method 'onViewClicked'");
    target.jfAcNewYyCloseBtn = Utils.castView(view, R.id.jf_ac_new_yy_close_btn, "field 'jfAcNewYyCloseBtn'", TextView.class);
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.jfNewGoldAdPro = Utils.findRequiredViewAsType(source, R.id.jf_new_gold_ad_pro, "field 'jfNewGoldAdPro'", ProgressBar.class);
    target.jfNewGoldAdLayout = Utils.findRequiredViewAsType(source, R.id.jf_new_gold_ad_layout, "field 'jfNewGoldAdLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local first, so its fields can still be cleared after this
    // binding's reference is nulled.
    AHNewRewardYiYuanDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jfAcNewYyAmount = null;
    target.jfAcNewYyMakeMoneyBtn = null;
    target.jfAcNewYyCloseBtn = null;
    target.jfNewGoldAdPro = null;
    target.jfNewGoldAdLayout = null;

    // The listeners capture the activity, so they are removed here to stop the buttons from
    // keeping it reachable.
    makeMoneyBtnView.setOnClickListener(null);
    makeMoneyBtnView = null;
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}
