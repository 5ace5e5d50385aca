/*
 * Connects the views of an inflated layout to the fields of an AHMainBBLFragment and sends their
 * clicks to its onClick method, in the ButterKnife binding style. The constructor resolves each id
 * under the root view, casts the view to the field's type and stores it on the target. Nine of the
 * views also get a debouncing listener that forwards to target.onClick, and their references are
 * kept here. unbind nulls the target's fields and removes those nine listeners, and it may run
 * only once after the constructor.
 */
package com.jf.house.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.jf.commonlibs.widgets.StepCountView;
import com.jf.gxb.R;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Created with a fragment and its inflated root and released through the Unbinder interface; it
 * holds no state besides the target and the clickable views.
 */
public class AHMainBBLFragment_ViewBinding implements Unbinder {
  public AHMainBBLFragment target;

  /**
   * Each of these references exists so unbind can detach the listener even though it nulls the
   * matching target field first; every clickable view in this layout also has a target field.
   */
  public View viewQindaoDay;

  public View viewStepMoney;

  public View viewStepBtn;

  public View viewLeftTop;

  public View viewLeftBottom;

  public View viewRightTop;

  public View viewRightBottom;

  public View viewInviteFriend;

  public View viewGetMoneyLay;

  /**
   * Lookups run in order and stop at the first id that is missing under source or has the wrong
   * class, throwing with the description text; the target then keeps only the fields bound before
   * that point.
   */
  public AHMainBBLFragment_ViewBinding(final AHMainBBLFragment target, View source) {
    this.target = target;

    View view;
    target.jf_ac_scrollview = Utils.findRequiredViewAsType(source, R.id.jf_ac_scrollview, "field 'jf_ac_scrollview'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.jf_ac_step_qindao_day, "field 'jf_ac_step_qindao_day' and method 'onClick'");
    target.jf_ac_step_qindao_day = Utils.castView(view, R.id.jf_ac_step_qindao_day, "field 'jf_ac_step_qindao_day'", TextView.class);
    viewQindaoDay = view;
    // Every click in this layout goes to the single onClick method, which must branch on v's id.
    // The debouncing wrapper ignores further clicks on any debounced view until a re-enable step
    // posted to the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jf_ac_step_money, "field 'jf_ac_step_money' and method 'onClick'");
    target.jf_ac_step_money = Utils.castView(view, R.id.jf_ac_step_money, "field 'jf_ac_step_money'", TextView.class);
    viewStepMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The description uses the field name, not the id, so a failure for main_bbl__swipelay is
    // reported under mineSwipeContainer.
    target.mineSwipeContainer = Utils.findRequiredViewAsType(source, R.id.main_bbl__swipelay, "field 'mineSwipeContainer'", SwipeRefreshLayout.class);
    // castView checks custom widgets such as StepCountView, AutoRelativeLayout and
    // ConvenientBanner the same way as platform views, so the layout must declare these classes or
    // subclasses of them.
    target.stepView = Utils.findRequiredViewAsType(source, R.id.step_view, "field 'stepView'", StepCountView.class);
    view = Utils.findRequiredView(source, R.id.step_btn, "field 'stepBtn' and method 'onClick'");
    target.stepBtn = Utils.castView(view, R.id.step_btn, "field 'stepBtn'", ImageView.class);
    viewStepBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.allStepView = Utils.findRequiredViewAsType(source, R.id.all_step_view, "field 'allStepView'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_left_top, "field 'tvLeftTop' and method 'onClick'");
    target.tvLeftTop = Utils.castView(view, R.id.tv_left_top, "field 'tvLeftTop'", TextView.class);
    viewLeftTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_left_bottom, "field 'tvLeftBottom' and method 'onClick'");
    target.tvLeftBottom = Utils.castView(view, R.id.tv_left_bottom, "field 'tvLeftBottom'", TextView.class);
    viewLeftBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_top, "field 'tvRightTop' and method 'onClick'");
    target.tvRightTop = Utils.castView(view, R.id.tv_right_top, "field 'tvRightTop'", TextView.class);
    viewRightTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_bottom, "field 'tvRightBottom' and method 'onClick'");
    target.tvRightBottom = Utils.castView(view, R.id.tv_right_bottom, "field 'tvRightBottom'", TextView.class);
    viewRightBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These text views, and the task lists, banner and images below, are display-only here: each
    // gets a target field but no listener and no separate reference.
    target.tvMiles = Utils.findRequiredViewAsType(source, R.id.tv_miles, "field 'tvMiles'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCalorie = Utils.findRequiredViewAsType(source, R.id.tv_calorie, "field 'tvCalorie'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all_invite_friend, "field 'allInviteFriend' and method 'onClick'");
    target.allInviteFriend = Utils.castView(view, R.id.all_invite_friend, "field 'allInviteFriend'", RelativeLayout.class);
    viewInviteFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jf_step_one_getmoney_lay, "field 'jf_step_one_getmoney_lay' and method 'onClick'");
    target.jf_step_one_getmoney_lay = Utils.castView(view, R.id.jf_step_one_getmoney_lay, "field 'jf_step_one_getmoney_lay'", RelativeLayout.class);
    viewGetMoneyLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mineTaskRecyclerDayTitle = Utils.findRequiredViewAsType(source, R.id.mine_task_recycler_day_title, "field 'mineTaskRecyclerDayTitle'", TextView.class);
    target.mineTaskRecyclerDay = Utils.findRequiredViewAsType(source, R.id.mine_task_recycler_day, "field 'mineTaskRecyclerDay'", RecyclerView.class);
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.jfAcStepMoneyImage = Utils.findRequiredViewAsType(source, R.id.jf_ac_step_money_image, "field 'jfAcStepMoneyImage'", ImageView.class);
    target.mineTaskRecyclerNewLay = Utils.findRequiredViewAsType(source, R.id.mine_task_recycler_new_lay, "field 'mineTaskRecyclerNewLay'", RelativeLayout.class);
    target.mineTaskRecyclerNewTitle = Utils.findRequiredViewAsType(source, R.id.mine_task_recycler_new_title, "field 'mineTaskRecyclerNewTitle'", TextView.class);
    target.mineTaskRecyclerNew = Utils.findRequiredViewAsType(source, R.id.mine_task_recycler_new, "field 'mineTaskRecyclerNew'", RecyclerView.class);
    target.jfStepSmallPeople = Utils.findRequiredViewAsType(source, R.id.jf_step_small_people, "field 'jfStepSmallPeople'", ImageView.class);
  }

  @Override
  public void unbind() {
    AHMainBBLFragment target = this.target;
    // A double unbind is reported by this exception rather than ignored; target is cleared before
    // anything else, which marks the binding as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the fragment's bound view fields read as null, so code that runs after
    // unbind must check them or not use them.
    target.jf_ac_scrollview = null;
    target.jf_ac_step_qindao_day = null;
    target.jf_ac_step_money = null;
    target.mineSwipeContainer = null;
    target.stepView = null;
    target.stepBtn = null;
    target.allStepView = null;
    target.tvLeftTop = null;
    target.tvLeftBottom = null;
    target.tvRightTop = null;
    target.tvRightBottom = null;
    target.tvMiles = null;
    target.tvTime = null;
    target.tvCalorie = null;
    target.allInviteFriend = null;
    target.jf_step_one_getmoney_lay = null;
    target.mineTaskRecyclerDayTitle = null;
    target.mineTaskRecyclerDay = null;
    target.convenientBanner = null;
    target.jfAcStepMoneyImage = null;
    target.mineTaskRecyclerNewLay = null;
    target.mineTaskRecyclerNewTitle = null;
    target.mineTaskRecyclerNew = null;
    target.jfStepSmallPeople = null;

    // Removing each listener breaks the link from view to listener, and with it the listener's
    // captured reference to the fragment; the nine views cleared here are the nine that got
    // listeners in the constructor.
    viewQindaoDay.setOnClickListener(null);
    viewQindaoDay = null;
    viewStepMoney.setOnClickListener(null);
    viewStepMoney = null;
    viewStepBtn.setOnClickListener(null);
    viewStepBtn = null;
    viewLeftTop.setOnClickListener(null);
    viewLeftTop = null;
    viewLeftBottom.setOnClickListener(null);
    viewLeftBottom = null;
    viewRightTop.setOnClickListener(null);
    viewRightTop = null;
    viewRightBottom.setOnClickListener(null);
    viewRightBottom = null;
    viewInviteFriend.setOnClickListener(null);
    viewInviteFriend = null;
    viewGetMoneyLay.setOnClickListener(null);
    viewGetMoneyLay = null;
  }
}
