/*
 * Looks up the reward dialog's views in a source view hierarchy and stores them in fields of an
 * AHRewardDialogActivity. Five of those views, the close button, the OK layout and the three share
 * icons, also get click listeners that all forward to the target's onViewClicked. The constructor
 * does all the lookups at once, and a missing or wrongly typed view stops it with an exception.
 * unbind undoes the work exactly once: it nulls the target's fields, then detaches the five
 * listeners through the views kept in this class.
 */
package com.jf.house.ui.activity.gua;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jf.gxb.R;

public class AHRewardDialogActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  public AHRewardDialogActivity target;

  /**
   * The clickable views are kept here as well as in the target's fields because unbind nulls the
   * target's fields before it detaches the listeners.
   */
  public View closeBtnView;

  public View okBtnLayView;

  public View shareWxView;

  public View shareWxFriendView;

  public View shareQqView;

  public AHRewardDialogActivity_ViewBinding(final AHRewardDialogActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source. The description string only shows
    // up in that error message.
    view = Utils.findRequiredView(source, R.id.jf_ac_reward_dialog_close_btn, "field 'jfAcRewardDialogCloseBtn' and method 'onViewClicked'");
    // castView fails if the found view is not an ImageView, so layout and field type must agree.
    target.jfAcRewardDialogCloseBtn = Utils.castView(view, R.id.jf_ac_reward_dialog_close_btn, "field 'jfAcRewardDialogCloseBtn'", ImageView.class);
    closeBtnView = view;
    // Every click listener here calls the same target.onViewClicked(v). The activity must
    // therefore tell the five views apart by v, for example by its id. The debouncing base class
    // drops a repeated click that arrives while an earlier one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are only bound to fields and get no listener, so unbind has no extra view to
    // clean up for them.
    target.jfAcRewardDialogTitle = Utils.findRequiredViewAsType(source, R.id.jf_ac_reward_dialog_title, "field 'jfAcRewardDialogTitle'", TextView.class);
    target.jfAcRewardTypeImage = Utils.findRequiredViewAsType(source, R.id.jf_ac_reward_type_image, "field 'jfAcRewardTypeImage'", ImageView.class);
    target.jfAcRewardAmount = Utils.findRequiredViewAsType(source, R.id.jf_ac_reward_amount, "field 'jfAcRewardAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jf_ac_reward_ok_btn_lay, "field 'jfAcRewardOkBtnLay' and method 'onViewClicked'");
    target.jfAcRewardOkBtnLay = Utils.castView(view, R.id.jf_ac_reward_ok_btn_lay, "field 'jfAcRewardOkBtnLay'", LinearLayout.class);
    okBtnLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.jfAcRewardOkBtn = Utils.findRequiredViewAsType(source, R.id.jf_ac_reward_ok_btn, "field 'jfAcRewardOkBtn'", TextView.class);
    // The three share icons are bound the same way as the close button: look up, cast, keep the
    // view, then attach a forwarding listener.
    view = Utils.findRequiredView(source, R.id.jf_ac_reward_share_wx, "field 'jfAcRewardShareWx' and method 'onViewClicked'");
    target.jfAcRewardShareWx = Utils.castView(view, R.id.jf_ac_reward_share_wx, "field 'jfAcRewardShareWx'", ImageView.class);
    shareWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jf_ac_reward_share_wx_friend, "field 'jfAcRewardShareWxFriend' and method 'onViewClicked'");
    target.jfAcRewardShareWxFriend = Utils.castView(view, R.id.jf_ac_reward_share_wx_friend, "field 'jfAcRewardShareWxFriend'", ImageView.class);
    shareWxFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jf_ac_reward_share_qq, "field 'jfAcRewardShareQq' and method 'onViewClicked'");
    target.jfAcRewardShareQq = Utils.castView(view, R.id.jf_ac_reward_share_qq, "field 'jfAcRewardShareQq'", ImageView.class);
    shareQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain field bindings again; all of them must exist in the layout or construction fails.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    target.jfAcRewardDialogBanner = Utils.findRequiredViewAsType(source, R.id.jf_ac_reward_dialog_banner, "field 'jfAcRewardDialogBanner'", FrameLayout.class);
    target.jfAcRewardDialogBannerLoad = Utils.findRequiredViewAsType(source, R.id.jf_ac_reward_dialog_banner_load, "field 'jfAcRewardDialogBannerLoad'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    // A local copy is needed because this.target is cleared before the fields are nulled through
    // it.
    AHRewardDialogActivity target = this.target;
    // Calling unbind twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jfAcRewardDialogCloseBtn = null;
    target.jfAcRewardDialogTitle = null;
    target.jfAcRewardTypeImage = null;
    target.jfAcRewardAmount = null;
    target.jfAcRewardOkBtnLay = null;
    target.jfAcRewardOkBtn = null;
    target.jfAcRewardShareWx = null;
    target.jfAcRewardShareWxFriend = null;
    target.jfAcRewardShareQq = null;
    target.tvMoney = null;
    target.rlContainer = null;
    target.jfAcRewardDialogBanner = null;
    target.jfAcRewardDialogBannerLoad = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // target. Nulling the fields then releases the views held by this binding.
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    okBtnLayView.setOnClickListener(null);
    okBtnLayView = null;
    shareWxView.setOnClickListener(null);
    shareWxView = null;
    shareWxFriendView.setOnClickListener(null);
    shareWxFriendView = null;
    shareQqView.setOnClickListener(null);
    shareQqView = null;
  }
}
