/*
 * Fills the activity's bound view fields from an inflated view tree and wires its two clickable
 * views to the activity's onClick, then reverses both in unbind. The constructor must run before
 * the activity uses any bound field.
 */
package com.jf.house.ui.activity.gua;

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

public class AHGuideGuaJiangActivity_ViewBinding implements Unbinder {
  public AHGuideGuaJiangActivity target;

  public View ivCloseView;

  public View tvQuestionView;

  /**
   * Each lookup is required: the ButterKnife Utils methods throw if an id is missing or the view
   * is of the wrong type, and the quoted text names the field in that message.
   */
  public AHGuideGuaJiangActivity_ViewBinding(final AHGuideGuaJiangActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // Kept so unbind can detach the listener after the target's fields have been nulled.
    ivCloseView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous click's reset
    // has run, then forwards the click to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_question, "field 'tvQuestion' and method 'onClick'");
    target.tvQuestion = Utils.castView(view, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    tvQuestionView = view;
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
    AHGuideGuaJiangActivity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call hits the check above.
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

    // Detaching the listeners lets the views stop holding a reference to the activity.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvQuestionView.setOnClickListener(null);
    tvQuestionView = null;
  }
}
