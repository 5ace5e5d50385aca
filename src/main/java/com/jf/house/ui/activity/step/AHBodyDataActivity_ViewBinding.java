/*
 * Connects AHBodyDataActivity to its layout. It finds each required view by id, casts it into the
 * activity's public fields, and routes clicks on the six row layouts to the activity's single
 * onClick. Each clickable view is also kept in a field here so unbind can detach its listener
 * later. Unbind nulls the activity's fields and removes the listeners in one pass, and it may run
 * only once per binding.
 */
package com.jf.house.ui.activity.step;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jf.gxb.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class AHBodyDataActivity_ViewBinding implements Unbinder {
  public AHBodyDataActivity target;

  /**
   * Held only so unbind can remove the click listener from each row.
   */
  public View sexView;
  public View ageView;
  public View heightView;
  public View weightView;
  public View stepView;
  public View bmiView;

  public AHBodyDataActivity_ViewBinding(AHBodyDataActivity target, View source) {
    this.target = target;

    // The same local is reused for each clickable row: find the view, cast it into the field, keep
    // it for unbind, then attach the listener.
    View view;
    // Throws if the id is absent; the message names both the field and the onClick method that
    // depend on it.
    view = Utils.findRequiredView(source, R.id.all_sex, "field 'allSex' and method 'onClick'");
    // Throws if the found view is not an AutoRelativeLayout.
    target.allSex = Utils.castView(view, R.id.all_sex, "field 'allSex'", AutoRelativeLayout.class);
    sexView = view;
    // The debouncing listener ignores clicks that follow a handled click in quick succession, so a
    // fast double tap opens the picker or BMI screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six rows call the same method, which tells them apart by view id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_age, "field 'allAge' and method 'onClick'");
    target.allAge = Utils.castView(view, R.id.all_age, "field 'allAge'", AutoRelativeLayout.class);
    ageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_height, "field 'allHeight' and method 'onClick'");
    target.allHeight = Utils.castView(view, R.id.all_height, "field 'allHeight'", AutoRelativeLayout.class);
    heightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_weight, "field 'allWeight' and method 'onClick'");
    target.allWeight = Utils.castView(view, R.id.all_weight, "field 'allWeight'", AutoRelativeLayout.class);
    weightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_step, "field 'allStep' and method 'onClick'");
    target.allStep = Utils.castView(view, R.id.all_step, "field 'allStep'", AutoRelativeLayout.class);
    stepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bmi, "field 'bmiLayout' and method 'onClick'");
    target.bmiLayout = Utils.castView(view, R.id.bmi, "field 'bmiLayout'", AutoRelativeLayout.class);
    bmiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The label TextViews take no clicks, so they are only looked up and cast.
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvStep = Utils.findRequiredViewAsType(source, R.id.tv_step, "field 'tvStep'", TextView.class);
    target.tvBmi = Utils.findRequiredViewAsType(source, R.id.tv_bmi, "field 'tvBmi'", TextView.class);
  }

  @Override
  public void unbind() {
    AHBodyDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes any later unbind fail at the check above.
    this.target = null;

    target.allSex = null;
    target.allAge = null;
    target.allHeight = null;
    target.allWeight = null;
    target.allStep = null;
    target.bmiLayout = null;
    target.tvSex = null;
    target.tvAge = null;
    target.tvHeight = null;
    target.tvWeight = null;
    target.tvStep = null;
    target.tvBmi = null;

    // Detaching each listener stops the views from keeping the anonymous listeners, which
    // reference the activity, after unbind.
    sexView.setOnClickListener(null);
    sexView = null;
    ageView.setOnClickListener(null);
    ageView = null;
    heightView.setOnClickListener(null);
    heightView = null;
    weightView.setOnClickListener(null);
    weightView = null;
    stepView.setOnClickListener(null);
    stepView = null;
    bmiView.setOnClickListener(null);
    bmiView = null;
  }
}
