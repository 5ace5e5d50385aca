/*
 * Binds fourteen required views of InviteFriendSuccessDialog by id. Three of them, the two close
 * views and the card use button, are sent to onViewClicked through debounced listeners. Each of
 * those three is found as a plain View, cast into the target's field and also kept in a field
 * here, so unbind can later detach its listener. unbind may run only once: it clears the target
 * reference first, nulls all fourteen fields and removes the three listeners. The dialog discards
 * the Unbinder returned by ButterKnife.bind, so the dialog itself never calls unbind.
 */
package com.jf.house.ui.widgets;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jf.gxb.R;

public class InviteFriendSuccessDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second call sees null and throws.
   */
  public InviteFriendSuccessDialog target;

  /**
   * closeView, cardUseBtnView and closeImgView are kept only so unbind can remove their listeners.
   */
  public View closeView;

  public View cardUseBtnView;

  public View closeImgView;

  /**
   * Lookups run in layout order and stop at the first id missing from source with an exception,
   * leaving the fields assigned before it set.
   */
  public InviteFriendSuccessDialog_ViewBinding(final InviteFriendSuccessDialog target, View source) {
    this.target = target;

    View view;
    target.dialogInviteSuccessTitle = Utils.findRequiredViewAsType(source, R.id.dialog_invite_success_title, "field 'dialogInviteSuccessTitle'", TextView.class);
    // If this id is missing, findRequiredView throws with a message naming both the field and the
    // method it feeds.
    view = Utils.findRequiredView(source, R.id.dialog_invite_success_close, "field 'dialogInviteSuccessClose' and method 'onViewClicked'");
    target.dialogInviteSuccessClose = Utils.castView(view, R.id.dialog_invite_success_close, "field 'dialogInviteSuccessClose'", ImageView.class);
    closeView = view;
    // A click is ignored until the main thread has re-enabled clicks after the previous one, so a
    // fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.dialogInviteSuccessTip = Utils.findRequiredViewAsType(source, R.id.dialog_invite_success_tip, "field 'dialogInviteSuccessTip'", TextView.class);
    target.dialogInviteSuccessRedpagerLay = Utils.findRequiredViewAsType(source, R.id.dialog_invite_success_redpager_lay, "field 'dialogInviteSuccessRedpagerLay'", LinearLayout.class);
    target.dialogInviteSuccessCardMoney = Utils.findRequiredViewAsType(source, R.id.dialog_invite_success_card_money, "field 'dialogInviteSuccessCardMoney'", TextView.class);
    target.dialogInviteSuccessCardName = Utils.findRequiredViewAsType(source, R.id.dialog_invite_success_card_name, "field 'dialogInviteSuccessCardName'", TextView.class);
    target.dialogInviteSuccessCardDesc = Utils.findRequiredViewAsType(source, R.id.dialog_invite_success_card_desc, "field 'dialogInviteSuccessCardDesc'", TextView.class);
    target.dialogInviteSuccessCardLay = Utils.findRequiredViewAsType(source, R.id.dialog_invite_success_card_lay, "field 'dialogInviteSuccessCardLay'", LinearLayout.class);
    // Wired the same way; its clicks reach the onUse branch of onViewClicked.
    view = Utils.findRequiredView(source, R.id.dialog_invite_success_card_usebtn, "field 'dialogInviteSuccessCardUsebtn' and method 'onViewClicked'");
    target.dialogInviteSuccessCardUsebtn = Utils.castView(view, R.id.dialog_invite_success_card_usebtn, "field 'dialogInviteSuccessCardUsebtn'", TextView.class);
    cardUseBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.dialogInviteSuccessRedpagerMoney = Utils.findRequiredViewAsType(source, R.id.dialog_invite_success_redpager_money, "field 'dialogInviteSuccessRedpagerMoney'", TextView.class);
    target.dialogInviteSuccessRedpagerDesc = Utils.findRequiredViewAsType(source, R.id.dialog_invite_success_redpager_desc, "field 'dialogInviteSuccessRedpagerDesc'", TextView.class);
    target.dialogNewInviteSuccessProgress = Utils.findRequiredViewAsType(source, R.id.dialog_new_invite_success_progress, "field 'dialogNewInviteSuccessProgress'", ProgressBar.class);
    target.dialogNewInviteSuccessAdlay = Utils.findRequiredViewAsType(source, R.id.dialog_new_invite_success_adlay, "field 'dialogNewInviteSuccessAdlay'", FrameLayout.class);
    // Bound last; its clicks reach the onClose branch of onViewClicked.
    view = Utils.findRequiredView(source, R.id.dialog_new_invite_success_closeimg, "field 'dialogNewInviteSuccessCloseimg' and method 'onViewClicked'");
    target.dialogNewInviteSuccessCloseimg = Utils.castView(view, R.id.dialog_new_invite_success_closeimg, "field 'dialogNewInviteSuccessCloseimg'", ImageView.class);
    closeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    InviteFriendSuccessDialog target = this.target;
    // A repeat call throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogInviteSuccessTitle = null;
    target.dialogInviteSuccessClose = null;
    target.dialogInviteSuccessTip = null;
    target.dialogInviteSuccessRedpagerLay = null;
    target.dialogInviteSuccessCardMoney = null;
    target.dialogInviteSuccessCardName = null;
    target.dialogInviteSuccessCardDesc = null;
    target.dialogInviteSuccessCardLay = null;
    target.dialogInviteSuccessCardUsebtn = null;
    target.dialogInviteSuccessRedpagerMoney = null;
    target.dialogInviteSuccessRedpagerDesc = null;
    target.dialogNewInviteSuccessProgress = null;
    target.dialogNewInviteSuccessAdlay = null;
    target.dialogNewInviteSuccessCloseimg = null;

    // Removing the listeners drops the anonymous classes that hold the dialog, so the views no
    // longer keep it reachable.
    closeView.setOnClickListener(null);
    closeView = null;
    cardUseBtnView.setOnClickListener(null);
    cardUseBtnView = null;
    closeImgView.setOnClickListener(null);
    closeImgView = null;
  }
}
