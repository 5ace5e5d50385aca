/*
 * Binds the task-center fragment's layout views to its fields and wires its clickable views. The
 * constructor looks up each view by ID in the given root, casts it to the declared type and stores
 * it on the target. Six of them also get a debouncing click listener that forwards to the target's
 * onViewClicked, and each of these is kept in its own field here. unbind() clears the target's
 * fields and detaches those six listeners, and may run only once per binding.
 */
package com.jf.house.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jf.gxb.R;

public class AHNewTaskCenterFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(), so a null value means the bindings are already
   * cleared.
   */
  public AHNewTaskCenterFragment target;

  /**
   * Each of the six View fields keeps one clickable view so unbind() can remove its listener after
   * the target's own fields are nulled.
   */
  public View checkinBtnView;

  public View checkinMoreView;

  public View myMoneyView;

  public View myMoneyTitleView;

  public View drawMoneyBtnView;

  public View yaoqingImgbtnView;

  /**
   * Every lookup is required: if an ID is absent from source or the view has the wrong class,
   * ButterKnife's Utils throws, and the description string names the field in that error.
   */
  public AHNewTaskCenterFragment_ViewBinding(final AHNewTaskCenterFragment target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the method because this one view serves as a field
    // value and a click source.
    view = Utils.findRequiredView(source, R.id.task_center_checkin_btn, "field 'taskCenterCheckinBtn' and method 'onViewClicked'");
    target.taskCenterCheckinBtn = Utils.castView(view, R.id.task_center_checkin_btn, "field 'taskCenterCheckinBtn'", TextView.class);
    checkinBtnView = view;
    // The debouncing listener lets one click through and ignores rapid repeats until the main
    // thread re-enables it, so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All six listeners call the same onViewClicked with the clicked view, so the fragment
        // must tell them apart itself.
        target.onViewClicked(clickedView);
      }
    });
    // Views that take no clicks are found and cast in one call, and no reference to them is kept
    // here.
    target.taskCenterCheckinLay1 = Utils.findRequiredViewAsType(source, R.id.task_center_checkin_lay1, "field 'taskCenterCheckinLay1'", LinearLayout.class);
    target.taskCenterCheckinDays = Utils.findRequiredViewAsType(source, R.id.task_center_checkin_days, "field 'taskCenterCheckinDays'", TextView.class);
    view = Utils.findRequiredView(source, R.id.task_center_checkin_more, "field 'taskCenterCheckinMore' and method 'onViewClicked'");
    target.taskCenterCheckinMore = Utils.castView(view, R.id.task_center_checkin_more, "field 'taskCenterCheckinMore'", TextView.class);
    checkinMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.taskCenterCheckinLay2 = Utils.findRequiredViewAsType(source, R.id.task_center_checkin_lay2, "field 'taskCenterCheckinLay2'", LinearLayout.class);
    target.taskCenterCheckinRecycle = Utils.findRequiredViewAsType(source, R.id.task_center_checkin_recycle, "field 'taskCenterCheckinRecycle'", RecyclerView.class);
    target.taskCenterRecyclerNewTitle = Utils.findRequiredViewAsType(source, R.id.task_center_recycler_new_title, "field 'taskCenterRecyclerNewTitle'", TextView.class);
    target.taskCenterRecyclerNew = Utils.findRequiredViewAsType(source, R.id.task_center_recycler_new, "field 'taskCenterRecyclerNew'", RecyclerView.class);
    target.taskCenterRecyclerNewLay = Utils.findRequiredViewAsType(source, R.id.task_center_recycler_new_lay, "field 'taskCenterRecyclerNewLay'", RelativeLayout.class);
    target.taskCenterRecyclerDayTitle = Utils.findRequiredViewAsType(source, R.id.task_center_recycler_day_title, "field 'taskCenterRecyclerDayTitle'", TextView.class);
    target.taskCenterRecyclerDay = Utils.findRequiredViewAsType(source, R.id.task_center_recycler_day, "field 'taskCenterRecyclerDay'", RecyclerView.class);
    target.taskCenterSwipe = Utils.findRequiredViewAsType(source, R.id.task_center_swipe, "field 'taskCenterSwipe'", SwipeRefreshLayout.class);
    target.taskCenterScrollview = Utils.findRequiredViewAsType(source, R.id.task_center_scrollview, "field 'taskCenterScrollview'", ScrollView.class);
    // The balance value and its title below are separate views, but both get the same click
    // handler.
    view = Utils.findRequiredView(source, R.id.task_center_my_money, "field 'taskCenterMyMoney' and method 'onViewClicked'");
    target.taskCenterMyMoney = Utils.castView(view, R.id.task_center_my_money, "field 'taskCenterMyMoney'", TextView.class);
    myMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_center_my_money_title, "field 'taskCenterMyMoneyTitle' and method 'onViewClicked'");
    target.taskCenterMyMoneyTitle = Utils.castView(view, R.id.task_center_my_money_title, "field 'taskCenterMyMoneyTitle'", TextView.class);
    myMoneyTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_center_draw_money_btn, "field 'taskCenterDrawMoneyBtn' and method 'onViewClicked'");
    target.taskCenterDrawMoneyBtn = Utils.castView(view, R.id.task_center_draw_money_btn, "field 'taskCenterDrawMoneyBtn'", TextView.class);
    drawMoneyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_center_yaoqing_imgbtn, "field 'taskCenterYaoqingImgbtn' and method 'onViewClicked'");
    target.taskCenterYaoqingImgbtn = Utils.castView(view, R.id.task_center_yaoqing_imgbtn, "field 'taskCenterYaoqingImgbtn'", ImageView.class);
    yaoqingImgbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is taken so the field can be nulled first while the fields are still cleared
    // through it.
    AHNewTaskCenterFragment target = this.target;
    // A second unbind() on the same binding fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field stops the fragment from holding the old view tree after it is
    // unbound.
    target.taskCenterCheckinBtn = null;
    target.taskCenterCheckinLay1 = null;
    target.taskCenterCheckinDays = null;
    target.taskCenterCheckinMore = null;
    target.taskCenterCheckinLay2 = null;
    target.taskCenterCheckinRecycle = null;
    target.taskCenterRecyclerNewTitle = null;
    target.taskCenterRecyclerNew = null;
    target.taskCenterRecyclerNewLay = null;
    target.taskCenterRecyclerDayTitle = null;
    target.taskCenterRecyclerDay = null;
    target.taskCenterSwipe = null;
    target.taskCenterScrollview = null;
    target.taskCenterMyMoney = null;
    target.taskCenterMyMoneyTitle = null;
    target.taskCenterDrawMoneyBtn = null;
    target.taskCenterYaoqingImgbtn = null;

    // The listeners are reached through this class's own fields because the target's fields were
    // nulled just above.
    checkinBtnView.setOnClickListener(null);
    checkinBtnView = null;
    checkinMoreView.setOnClickListener(null);
    checkinMoreView = null;
    myMoneyView.setOnClickListener(null);
    myMoneyView = null;
    myMoneyTitleView.setOnClickListener(null);
    myMoneyTitleView = null;
    drawMoneyBtnView.setOnClickListener(null);
    drawMoneyBtnView = null;
    yaoqingImgbtnView.setOnClickListener(null);
    yaoqingImgbtnView = null;
  }
}
