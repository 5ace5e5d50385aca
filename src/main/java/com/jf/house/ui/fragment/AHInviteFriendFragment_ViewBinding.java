/*
 * Connects the views of an inflated layout to the fields of an AHInviteFriendFragment and sends
 * their clicks back to it, in the ButterKnife binding style. The constructor looks up each view by
 * resource id under the given root, casts it to the field's type and assigns it on the target. It
 * also attaches a debouncing click listener to the twelve clickable views, and each one forwards
 * to target.onViewClicked. unbind reverses this: it nulls the target's view fields and detaches
 * every listener it set. The constructor runs once after the layout exists, and unbind may run at
 * most once after that.
 */
package com.jf.house.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jf.gxb.R;

/**
 * Holds the target and the clickable views from construction until unbind; implementing Unbinder
 * lets the owner release everything through one call without knowing this concrete class.
 */
public class AHInviteFriendFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value marks the binding as already
   * released, which is how a second unbind call is detected.
   */
  public AHInviteFriendFragment target;

  /**
   * Each of these fields keeps its own reference to a clickable view so unbind can remove its
   * listener. The target's field is nulled before listeners are cleared, and three clickable views
   * (the head image and the two tv layouts) have no target field at all.
   */
  public View viewTitleCourse;

  public View viewMasterExpendImg;

  public View viewRuleLabel;

  public View viewInviteBtn;

  public View viewMessage;

  public View viewGridLayout1;

  public View viewGridLayout2;

  public View viewGridLayout3;

  public View viewGridLayout4;

  public View viewHeadImg;

  public View viewTvLay1;

  public View viewTvLay2;

  /**
   * source must be a root that contains every id looked up below. findRequiredView throws, naming
   * the description string, when an id is missing, and castView throws when the view is not of the
   * requested class. A failure leaves the target partly bound, with earlier fields set and later
   * ones not.
   */
  public AHInviteFriendFragment_ViewBinding(final AHInviteFriendFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler so a failure message says what the id
    // was for; lookup and cast are split because the same view is also kept for its listener.
    view = Utils.findRequiredView(source, R.id.jf_ac_invite_title_course, "field 'jfAcInviteTitleCourse' and method 'onViewClicked'");
    target.jfAcInviteTitleCourse = Utils.castView(view, R.id.jf_ac_invite_title_course, "field 'jfAcInviteTitleCourse'", TextView.class);
    viewTitleCourse = view;
    // Every listener here calls the one onViewClicked method, so the fragment must tell sources
    // apart by v's id. DebouncingOnClickListener ignores further clicks on any debounced view
    // until a re-enable step posted to the main thread after the first click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that are only displayed, not clicked, are looked up and cast in one call and are not
    // kept in this class.
    target.jfAcInviteAppreRecycler = Utils.findRequiredViewAsType(source, R.id.jf_ac_invite_appre_recycler, "field 'jfAcInviteAppreRecycler'", RecyclerView.class);
    target.jfAcInviteMasterRecycle = Utils.findRequiredViewAsType(source, R.id.jf_ac_invite_master_recycle, "field 'jfAcInviteMasterRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.jf_ac_invite_master_expend_img, "field 'jfAcInviteMasterExpendImg' and method 'onViewClicked'");
    target.jfAcInviteMasterExpendImg = Utils.castView(view, R.id.jf_ac_invite_master_expend_img, "field 'jfAcInviteMasterExpendImg'", ImageView.class);
    viewMasterExpendImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.jfAcInviteMasterLayout = Utils.findRequiredViewAsType(source, R.id.jf_ac_invite_master_layout, "field 'jfAcInviteMasterLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.jf_ac_invite_rule_label, "field 'jfAcInviteRuleLabel' and method 'onViewClicked'");
    target.jfAcInviteRuleLabel = Utils.castView(view, R.id.jf_ac_invite_rule_label, "field 'jfAcInviteRuleLabel'", LinearLayout.class);
    viewRuleLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jf_ac_invite_btn, "field 'jfAcInviteBtn' and method 'onViewClicked'");
    target.jfAcInviteBtn = Utils.castView(view, R.id.jf_ac_invite_btn, "field 'jfAcInviteBtn'", TextView.class);
    viewInviteBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jf_ac_invite_message, "field 'jfAcInviteMessage' and method 'onViewClicked'");
    target.jfAcInviteMessage = Utils.castView(view, R.id.jf_ac_invite_message, "field 'jfAcInviteMessage'", TextView.class);
    viewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.jfAcInviteMessageDot = Utils.findRequiredViewAsType(source, R.id.jf_ac_invite_message_dot, "field 'jfAcInviteMessageDot'", ImageView.class);
    target.jfAcInviteProfitText = Utils.findRequiredViewAsType(source, R.id.jf_ac_invite_profit_text, "field 'jfAcInviteProfitText'", TextView.class);
    target.jfAcInviteProfitRecycle = Utils.findRequiredViewAsType(source, R.id.jf_ac_invite_profit_recycle, "field 'jfAcInviteProfitRecycle'", RecyclerView.class);
    target.jfAcInviteRefreshLayout = Utils.findRequiredViewAsType(source, R.id.jf_ac_invite_refresh_layout, "field 'jfAcInviteRefreshLayout'", SwipeRefreshLayout.class);
    target.jfAcInviteNum1 = Utils.findRequiredViewAsType(source, R.id.jf_ac_invite_num_1, "field 'jfAcInviteNum1'", TextView.class);
    target.jfAcInviteImg1 = Utils.findRequiredViewAsType(source, R.id.jf_ac_invite_img1, "field 'jfAcInviteImg1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.jf_ac_invite_grid_layout1, "field 'jfAcInviteGridLayout1' and method 'onViewClicked'");
    target.jfAcInviteGridLayout1 = Utils.castView(view, R.id.jf_ac_invite_grid_layout1, "field 'jfAcInviteGridLayout1'", LinearLayout.class);
    viewGridLayout1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.jfAcInviteNum2 = Utils.findRequiredViewAsType(source, R.id.jf_ac_invite_num_2, "field 'jfAcInviteNum2'", TextView.class);
    target.jfAcInviteImg2 = Utils.findRequiredViewAsType(source, R.id.jf_ac_invite_img2, "field 'jfAcInviteImg2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.jf_ac_invite_grid_layout2, "field 'jfAcInviteGridLayout2' and method 'onViewClicked'");
    target.jfAcInviteGridLayout2 = Utils.castView(view, R.id.jf_ac_invite_grid_layout2, "field 'jfAcInviteGridLayout2'", LinearLayout.class);
    viewGridLayout2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.jfAcInviteNum3 = Utils.findRequiredViewAsType(source, R.id.jf_ac_invite_num_3, "field 'jfAcInviteNum3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jf_ac_invite_grid_layout3, "field 'jfAcInviteGridLayout3' and method 'onViewClicked'");
    target.jfAcInviteGridLayout3 = Utils.castView(view, R.id.jf_ac_invite_grid_layout3, "field 'jfAcInviteGridLayout3'", LinearLayout.class);
    viewGridLayout3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.jfAcInviteNum4 = Utils.findRequiredViewAsType(source, R.id.jf_ac_invite_num_4, "field 'jfAcInviteNum4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jf_ac_invite_grid_layout4, "field 'jfAcInviteGridLayout4' and method 'onViewClicked'");
    target.jfAcInviteGridLayout4 = Utils.castView(view, R.id.jf_ac_invite_grid_layout4, "field 'jfAcInviteGridLayout4'", LinearLayout.class);
    viewGridLayout4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.jfAcInviteTv1 = Utils.findRequiredViewAsType(source, R.id.jf_ac_invite_tv1, "field 'jfAcInviteTv1'", TextView.class);
    // The line views are requested as plain View, so no class check applies and any view type
    // under these ids is accepted.
    target.jfAcInviteLine1 = Utils.findRequiredView(source, R.id.jf_ac_invite_line1, "field 'jfAcInviteLine1'");
    target.jfAcInviteTv2 = Utils.findRequiredViewAsType(source, R.id.jf_ac_invite_tv2, "field 'jfAcInviteTv2'", TextView.class);
    target.jfAcInviteLine2 = Utils.findRequiredView(source, R.id.jf_ac_invite_line2, "field 'jfAcInviteLine2'");
    // The head image and the two tv layouts are bound only for clicks. The description mentions
    // just the method, the target gets no field for them, and the reference held here is the only
    // handle unbind has to detach their listeners.
    view = Utils.findRequiredView(source, R.id.invite_head_img, "method 'onViewClicked'");
    viewHeadImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jf_ac_invite_tv_lay1, "method 'onViewClicked'");
    viewTvLay1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jf_ac_invite_tv_lay2, "method 'onViewClicked'");
    viewTvLay2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AHInviteFriendFragment target = this.target;
    // A second call throws instead of silently doing nothing, because the line below nulls target
    // on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments any access to the fragment's bound view fields sees null, so the
    // fragment no longer holds the released view hierarchy through them.
    target.jfAcInviteTitleCourse = null;
    target.jfAcInviteAppreRecycler = null;
    target.jfAcInviteMasterRecycle = null;
    target.jfAcInviteMasterExpendImg = null;
    target.jfAcInviteMasterLayout = null;
    target.jfAcInviteRuleLabel = null;
    target.jfAcInviteBtn = null;
    target.jfAcInviteMessage = null;
    target.jfAcInviteMessageDot = null;
    target.jfAcInviteProfitText = null;
    target.jfAcInviteProfitRecycle = null;
    target.jfAcInviteRefreshLayout = null;
    target.jfAcInviteNum1 = null;
    target.jfAcInviteImg1 = null;
    target.jfAcInviteGridLayout1 = null;
    target.jfAcInviteNum2 = null;
    target.jfAcInviteImg2 = null;
    target.jfAcInviteGridLayout2 = null;
    target.jfAcInviteNum3 = null;
    target.jfAcInviteGridLayout3 = null;
    target.jfAcInviteNum4 = null;
    target.jfAcInviteGridLayout4 = null;
    target.jfAcInviteTv1 = null;
    target.jfAcInviteLine1 = null;
    target.jfAcInviteTv2 = null;
    target.jfAcInviteLine2 = null;

    // Listeners are removed from the views so the views stop referencing the anonymous listener
    // objects, which capture target, and then the local references are dropped. The twelve views
    // here match the twelve listeners set in the constructor.
    viewTitleCourse.setOnClickListener(null);
    viewTitleCourse = null;
    viewMasterExpendImg.setOnClickListener(null);
    viewMasterExpendImg = null;
    viewRuleLabel.setOnClickListener(null);
    viewRuleLabel = null;
    viewInviteBtn.setOnClickListener(null);
    viewInviteBtn = null;
    viewMessage.setOnClickListener(null);
    viewMessage = null;
    viewGridLayout1.setOnClickListener(null);
    viewGridLayout1 = null;
    viewGridLayout2.setOnClickListener(null);
    viewGridLayout2 = null;
    viewGridLayout3.setOnClickListener(null);
    viewGridLayout3 = null;
    viewGridLayout4.setOnClickListener(null);
    viewGridLayout4 = null;
    viewHeadImg.setOnClickListener(null);
    viewHeadImg = null;
    viewTvLay1.setOnClickListener(null);
    viewTvLay1 = null;
    viewTvLay2.setOnClickListener(null);
    viewTvLay2 = null;
  }
}
