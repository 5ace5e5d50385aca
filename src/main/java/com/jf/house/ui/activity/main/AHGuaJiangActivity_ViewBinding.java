/*
 * Wires AHGuaJiangActivity's views for ButterKnife. The constructor looks up each required view in
 * source by id, casts it and stores it in the matching field of target, failing with the field
 * description when a view is missing or of the wrong type. The close and question views also get
 * debouncing click listeners that call target.onClick, and are kept in their own fields so unbind
 * can detach them. unbind clears all of this and may run only once.
 */
package com.jf.house.ui.activity.main;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jf.commonlibs.widgets.ScratchView;
import com.jf.gxb.R;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

public class AHGuaJiangActivity_ViewBinding implements Unbinder {
  public AHGuaJiangActivity target;

  public View viewIvClose;

  public View viewTvQuestion;

  public AHGuaJiangActivity_ViewBinding(final AHGuaJiangActivity target, View source) {
    this.target = target;

    View view;
    // Kept in viewIvClose because unbind must remove the listener from this same view after the
    // target's fields are nulled.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_question, "field 'tvQuestion' and method 'onClick'");
    target.tvQuestion = Utils.castView(view, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    viewTvQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.gvContent = Utils.findRequiredViewAsType(source, R.id.gv_content, "field 'gvContent'", GridView.class);
    target.scratchView = Utils.findRequiredViewAsType(source, R.id.scratch_view, "field 'scratchView'", ScratchView.class);
    target.allContainer = Utils.findRequiredViewAsType(source, R.id.all_container, "field 'allContainer'", AutoFrameLayout.class);
    target.tvAward = Utils.findRequiredViewAsType(source, R.id.tv_award, "field 'tvAward'", TextView.class);
    target.ivFinger = Utils.findRequiredViewAsType(source, R.id.iv_finger, "field 'ivFinger'", ImageView.class);
    target.allMoney = Utils.findRequiredViewAsType(source, R.id.all_money, "field 'allMoney'", AutoLinearLayout.class);
    target.allTip = Utils.findRequiredViewAsType(source, R.id.all_tip, "field 'allTip'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    AHGuaJiangActivity target = this.target;
    // A second unbind throws, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvMoney = null;
    target.tvQuestion = null;
    target.gvContent = null;
    target.scratchView = null;
    target.allContainer = null;
    target.tvAward = null;
    target.ivFinger = null;
    target.allMoney = null;
    target.allTip = null;

    // Listeners are removed through the saved views because target's own fields were already
    // cleared above.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvQuestion.setOnClickListener(null);
    viewTvQuestion = null;
  }
}
