/*
 * Binds an activity's layout views to its fields and routes taps on three of them to one handler.
 * The constructor finds ten views by resource id under source, checks each against its field's
 * type and assigns it to the activity. The start button, success text and toolbar back icon are
 * also kept here, each with a debouncing listener that calls target.onViewClicked with the tapped
 * view. unbind reverses this once: it nulls the activity fields, detaches the three listeners and
 * drops the references this object holds.
 */
package com.jf.house.ui.activity.punch;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jf.gxb.R;

public class AHPartChallengeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind, so a null here means the bindings were
   * already cleared.
   */
  public AHPartChallengeActivity target;

  public View startBtnView;

  public View successView;

  public View backView;

  public AHPartChallengeActivity_ViewBinding(final AHPartChallengeActivity target, View source) {
    this.target = target;

    View view;
    target.jfToolbarTitle = Utils.findRequiredViewAsType(source, R.id.jf_toolbar_title, "field 'jfToolbarTitle'", TextView.class);
    target.jfAcPunchPartTotalMoney = Utils.findRequiredViewAsType(source, R.id.jf_ac_punch_part_total_money, "field 'jfAcPunchPartTotalMoney'", TextView.class);
    target.jfAcPunchPartRecycle = Utils.findRequiredViewAsType(source, R.id.jf_ac_punch_part_recycle, "field 'jfAcPunchPartRecycle'", RecyclerView.class);
    target.jfAcPunchPartTips = Utils.findRequiredViewAsType(source, R.id.jf_ac_punch_part_tips, "field 'jfAcPunchPartTips'", TextView.class);
    // Fetched as a plain View first so the same object can be cast into the activity field, kept
    // in startBtnView and given a listener. A missing id throws with the quoted description in its
    // message.
    view = Utils.findRequiredView(source, R.id.jf_ac_punch_part_start_btn, "field 'jfAcPunchPartStartBtn' and method 'onViewClicked'");
    target.jfAcPunchPartStartBtn = Utils.castView(view, R.id.jf_ac_punch_part_start_btn, "field 'jfAcPunchPartStartBtn'", TextView.class);
    startBtnView = view;
    // The listener captures target, so the view keeps the activity reachable until unbind removes
    // the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jf_ac_punch_part_success, "field 'jfAcPunchPartSuccess' and method 'onViewClicked'");
    target.jfAcPunchPartSuccess = Utils.castView(view, R.id.jf_ac_punch_part_success, "field 'jfAcPunchPartSuccess'", TextView.class);
    successView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.jfAcPunchPartScrollview = Utils.findRequiredViewAsType(source, R.id.jf_ac_punch_part_scrollview, "field 'jfAcPunchPartScrollview'", ScrollView.class);
    target.jfAcPunchPartSuccessLay = Utils.findRequiredViewAsType(source, R.id.jf_ac_punch_part_success_lay, "field 'jfAcPunchPartSuccessLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.jf_toolbar_back, "field 'jfToolbarBack' and method 'onViewClicked'");
    target.jfToolbarBack = Utils.castView(view, R.id.jf_toolbar_back, "field 'jfToolbarBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.jfAcPunchPartSuccessTime = Utils.findRequiredViewAsType(source, R.id.jf_ac_punch_part_success_time, "field 'jfAcPunchPartSuccessTime'", TextView.class);
  }

  @Override
  public void unbind() {
    AHPartChallengeActivity target = this.target;
    // A second call fails here rather than reaching the already-nulled listener fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jfToolbarTitle = null;
    target.jfAcPunchPartTotalMoney = null;
    target.jfAcPunchPartRecycle = null;
    target.jfAcPunchPartTips = null;
    target.jfAcPunchPartStartBtn = null;
    target.jfAcPunchPartSuccess = null;
    target.jfAcPunchPartScrollview = null;
    target.jfAcPunchPartSuccessLay = null;
    target.jfToolbarBack = null;
    target.jfAcPunchPartSuccessTime = null;

    startBtnView.setOnClickListener(null);
    startBtnView = null;
    successView.setOnClickListener(null);
    successView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
