/*
 * Wires the check-in success dialog's layout into its fields and unwires it again. The constructor
 * resolves eleven required views from source by id and casts each to its field's type. It attaches
 * debounced click handlers to the dialog_checkin_fu_get_btn and dialog_checkin_close_btn views,
 * and both handlers call target.onViewClicked. unbind may run only once after construction: it
 * nulls every field on the target and detaches both handlers, so the views no longer reference the
 * dialog.
 */
package com.jf.house.ui.widgets;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jf.commonlibs.widgets.FlowerAnimation;
import com.jf.gxb.R;

public class CheckInSuccessDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public CheckInSuccessDialog target;

  /**
   * Kept only so unbind can remove the listener installed on it; castView hands back this same
   * view, so it and target.dialogCheckinFuGetBtn are one object.
   */
  public View fuGetBtnView;

  public View closeBtnView;

  /**
   * Lookups run in layout order and stop at the first id missing from source with an exception,
   * leaving the fields assigned before it set.
   */
  public CheckInSuccessDialog_ViewBinding(final CheckInSuccessDialog target, View source) {
    this.target = target;

    View view;
    target.dialogCheckinTitle = Utils.findRequiredViewAsType(source, R.id.dialog_checkin_title, "field 'dialogCheckinTitle'", TextView.class);
    target.dialogCheckinTips = Utils.findRequiredViewAsType(source, R.id.dialog_checkin_tips, "field 'dialogCheckinTips'", TextView.class);
    target.dialogCheckinDayRecycle = Utils.findRequiredViewAsType(source, R.id.dialog_checkin_day_recycle, "field 'dialogCheckinDayRecycle'", RecyclerView.class);
    target.dialogCheckinFuGold = Utils.findRequiredViewAsType(source, R.id.dialog_checkin_fu_gold, "field 'dialogCheckinFuGold'", TextView.class);
    target.dialogCheckinFuImage = Utils.findRequiredViewAsType(source, R.id.dialog_checkin_fu_image, "field 'dialogCheckinFuImage'", ImageView.class);
    // Found as a plain View first so one reference serves both the typed field and the listener;
    // the description string appears in the exception thrown if the id is absent.
    view = Utils.findRequiredView(source, R.id.dialog_checkin_fu_get_btn, "field 'dialogCheckinFuGetBtn' and method 'onViewClicked'");
    target.dialogCheckinFuGetBtn = Utils.castView(view, R.id.dialog_checkin_fu_get_btn, "field 'dialogCheckinFuGetBtn'", TextView.class);
    fuGetBtnView = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has re-enabled
    // clicks after the previous one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.dialogCheckinAdProgressbar = Utils.findRequiredViewAsType(source, R.id.dialog_checkin_ad_progressbar, "field 'dialogCheckinAdProgressbar'", ProgressBar.class);
    target.dialogCheckinAdLay = Utils.findRequiredViewAsType(source, R.id.dialog_checkin_ad_lay, "field 'dialogCheckinAdLay'", FrameLayout.class);
    // The close button shares onViewClicked with the button above, so the target has to tell them
    // apart by v's id.
    view = Utils.findRequiredView(source, R.id.dialog_checkin_close_btn, "field 'dialogCheckinCloseBtn' and method 'onViewClicked'");
    target.dialogCheckinCloseBtn = Utils.castView(view, R.id.dialog_checkin_close_btn, "field 'dialogCheckinCloseBtn'", TextView.class);
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.dialogCheckinFlowerAni = Utils.findRequiredViewAsType(source, R.id.dialog_checkin_floweranimation, "field 'dialogCheckinFlowerAni'", FlowerAnimation.class);
    target.dialogCheckinFuCard = Utils.findRequiredViewAsType(source, R.id.dialog_checkin_fu_card, "field 'dialogCheckinFuCard'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckInSuccessDialog target = this.target;
    // A second call throws instead of silently doing nothing, because the first call already
    // cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any repeat call.
    this.target = null;

    target.dialogCheckinTitle = null;
    target.dialogCheckinTips = null;
    target.dialogCheckinDayRecycle = null;
    target.dialogCheckinFuGold = null;
    target.dialogCheckinFuImage = null;
    target.dialogCheckinFuGetBtn = null;
    target.dialogCheckinAdProgressbar = null;
    target.dialogCheckinAdLay = null;
    target.dialogCheckinCloseBtn = null;
    target.dialogCheckinFlowerAni = null;
    target.dialogCheckinFuCard = null;

    // Both listener owners are still set here because only unbind clears them, and a repeat call
    // never reaches this point.
    fuGetBtnView.setOnClickListener(null);
    fuGetBtnView = null;
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}
