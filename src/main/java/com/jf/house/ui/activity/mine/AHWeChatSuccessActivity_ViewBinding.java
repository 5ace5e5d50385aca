/*
 * Binds AHWeChatSuccessActivity's six view fields and routes clicks on back_iv and
 * jf_ac_reward_btn to onViewClicked. Those clicks go through ButterKnife's
 * DebouncingOnClickListener, which drops rapid repeat clicks. The two clickable views are also
 * kept in backView and rewardBtnView so that unbind can detach their listeners. unbind nulls the
 * activity's fields and removes both listeners, and a second call throws IllegalStateException.
 */
package com.jf.house.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jf.gxb.R;

public class AHWeChatSuccessActivity_ViewBinding implements Unbinder {
  public AHWeChatSuccessActivity target;

  /**
   * Kept only so unbind can remove the click listener, which holds a reference to the activity.
   */
  public View backView;
  public View rewardBtnView;

  public AHWeChatSuccessActivity_ViewBinding(final AHWeChatSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first so the same reference can be cast for the field and also
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both buttons share one handler, which tells them apart by view id.
        target.onViewClicked(v);
      }
    });
    target.jfAcRewardRecycle = Utils.findRequiredViewAsType(source, R.id.jf_ac_reward_recycle, "field 'jfAcRewardRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.jf_ac_reward_btn, "field 'jfAcRewardBtn' and method 'onViewClicked'");
    target.jfAcRewardBtn = Utils.castView(view, R.id.jf_ac_reward_btn, "field 'jfAcRewardBtn'", TextView.class);
    rewardBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.jfAcWxRewardAmount = Utils.findRequiredViewAsType(source, R.id.jf_ac_wx_reward_amount, "field 'jfAcWxRewardAmount'", TextView.class);
    target.label2 = Utils.findRequiredViewAsType(source, R.id.label2, "field 'label2'", TextView.class);
    target.jfAcWxCardNum = Utils.findRequiredViewAsType(source, R.id.jf_ac_wx_card_num, "field 'jfAcWxCardNum'", TextView.class);
  }

  @Override
  public void unbind() {
    AHWeChatSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.jfAcRewardRecycle = null;
    target.jfAcRewardBtn = null;
    target.jfAcWxRewardAmount = null;
    target.label2 = null;
    target.jfAcWxCardNum = null;

    // The listeners capture target, so they are cleared to stop the views from reaching the
    // activity after unbinding.
    backView.setOnClickListener(null);
    backView = null;
    rewardBtnView.setOnClickListener(null);
    rewardBtnView = null;
  }
}
