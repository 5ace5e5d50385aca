/*
 * Binds the activity's views and click handling to match its annotations. The constructor looks up
 * each required view in the given root and casts it into the matching activity field. For the four
 * clickable views it also keeps a reference and sets a debouncing listener that forwards to
 * onViewClicked. unbind undoes this once by nulling the fields and detaching those listeners, and
 * a second call throws.
 */
package com.jf.house.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jf.gxb.R;

/**
 * Keeps the clickable views in its own fields so unbind can remove their listeners after the
 * activity's fields have been cleared.
 */
public class AHNewUserPageActivity_ViewBinding implements Unbinder {
  /**
   * Target of the binding. unbind sets it to null, which marks the binding as cleared.
   */
  public AHNewUserPageActivity activity;

  public View backBtnView;

  public View task1BtnView;

  public View task2BtnView;

  public View task3BtnView;

  public AHNewUserPageActivity_ViewBinding(final AHNewUserPageActivity activity, View view) {
    this.activity = activity;

    View view1;
    // findRequiredView fails with the quoted description if the id is missing from the layout. The
    // same view object then serves as both the activity field and the click source.
    view1 = Utils.findRequiredView(view, R.id.user_task_image_back_btn, "field 'userTaskImageBackBtn' and method 'onViewClicked'");
    activity.userTaskImageBackBtn = Utils.castView(view1, R.id.user_task_image_back_btn, "field 'userTaskImageBackBtn'", ImageView.class);
    backBtnView = view1;
    // The debouncing listener ignores repeat clicks that arrive in quick succession before
    // forwarding the click to onViewClicked.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // Views that are not clickable are looked up and cast in one call and need no stored
    // reference.
    activity.userTask1Index = Utils.findRequiredViewAsType(view, R.id.user_task_1_index, "field 'userTask1Index'", TextView.class);
    activity.userTask1Title = Utils.findRequiredViewAsType(view, R.id.user_task_1_title, "field 'userTask1Title'", TextView.class);
    activity.userTask1Count = Utils.findRequiredViewAsType(view, R.id.user_task_1_count, "field 'userTask1Count'", TextView.class);
    activity.userTask1Linearlay = Utils.findRequiredViewAsType(view, R.id.user_task_1_linearlay, "field 'userTask1Linearlay'", LinearLayout.class);

    View view2;
    view2 = Utils.findRequiredView(view, R.id.user_task_1_btn, "field 'userTask1Btn' and method 'onViewClicked'");
    activity.userTask1Btn = Utils.castView(view2, R.id.user_task_1_btn, "field 'userTask1Btn'", TextView.class);
    task1BtnView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.userTask2Index = Utils.findRequiredViewAsType(view, R.id.user_task_2_index, "field 'userTask2Index'", TextView.class);
    activity.userTask2Title = Utils.findRequiredViewAsType(view, R.id.user_task_2_title, "field 'userTask2Title'", TextView.class);
    activity.userTask2Count = Utils.findRequiredViewAsType(view, R.id.user_task_2_count, "field 'userTask2Count'", TextView.class);
    activity.userTask2Linearlay = Utils.findRequiredViewAsType(view, R.id.user_task_2_linearlay, "field 'userTask2Linearlay'", LinearLayout.class);

    View view3;
    view3 = Utils.findRequiredView(view, R.id.user_task_2_btn, "field 'userTask2Btn' and method 'onViewClicked'");
    // Task 2's button is cast to ImageView, unlike the TextView buttons of tasks 1 and 3, to match
    // the field type.
    activity.userTask2Btn = Utils.castView(view3, R.id.user_task_2_btn, "field 'userTask2Btn'", ImageView.class);
    task2BtnView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.userTask3Index = Utils.findRequiredViewAsType(view, R.id.user_task_3_index, "field 'userTask3Index'", TextView.class);
    activity.userTask3Title = Utils.findRequiredViewAsType(view, R.id.user_task_3_title, "field 'userTask3Title'", TextView.class);
    activity.userTask3Linearlay = Utils.findRequiredViewAsType(view, R.id.user_task_3_linearlay, "field 'userTask3Linearlay'", LinearLayout.class);

    View view4;
    view4 = Utils.findRequiredView(view, R.id.user_task_3_btn, "field 'userTask3Btn' and method 'onViewClicked'");
    activity.userTask3Btn = Utils.castView(view4, R.id.user_task_3_btn, "field 'userTask3Btn'", TextView.class);
    task3BtnView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // The refresh layout is bound without a listener; the activity attaches its refresh listener
    // itself.
    activity.userTaskSwipe = Utils.findRequiredViewAsType(view, R.id.user_task_swipe, "field 'userTaskSwipe'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AHNewUserPageActivity target = this.activity;
    // Prevents a second unbind once the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above throws on any later call.
    this.activity = null;

    target.userTaskImageBackBtn = null;
    target.userTask1Index = null;
    target.userTask1Title = null;
    target.userTask1Count = null;
    target.userTask1Linearlay = null;
    target.userTask1Btn = null;
    target.userTask2Index = null;
    target.userTask2Title = null;
    target.userTask2Count = null;
    target.userTask2Linearlay = null;
    target.userTask2Btn = null;
    target.userTask3Index = null;
    target.userTask3Title = null;
    target.userTask3Linearlay = null;
    target.userTask3Btn = null;
    target.userTaskSwipe = null;

    // Listeners are removed through the stored views because the activity's fields are already
    // null at this point.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    task1BtnView.setOnClickListener(null);
    task1BtnView = null;
    task2BtnView.setOnClickListener(null);
    task2BtnView = null;
    task3BtnView.setOnClickListener(null);
    task3BtnView = null;
  }
}
