/*
 * Wires an activity's views to its fields and sends taps on eight of them to one handler. The
 * constructor finds twenty views by resource id under source, type-checks each and assigns it to
 * the matching activity field. Eight clickable ones (back, record, rule, ad, start and three game
 * images) are also kept in this object's fields, each with a debouncing listener that calls
 * target.onViewClicked with the tapped view. unbind must come after construction and may run only
 * once: it nulls the twenty activity fields, detaches the eight listeners and clears its own
 * references.
 */
package com.jf.house.ui.activity.punch;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jf.commonlibs.widgets.IconPileLayout;
import com.jf.gxb.R;

public class AHPunchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which nulls it before anything else so a repeat call
   * is detected.
   */
  public AHPunchActivity target;

  /**
   * Each of these eight fields holds a view that got a listener. unbind needs the view again to
   * call setOnClickListener(null) after the activity fields are already nulled.
   */
  public View backView;

  public View myRecordView;

  public View ruleBtnView;

  public View adBtnView;

  public View startBtnView;

  public View game1View;

  public View game2View;

  public View game3View;

  public AHPunchActivity_ViewBinding(final AHPunchActivity target, View source) {
    this.target = target;

    View view;
    // The lookup under source throws an exception naming the field and method from this string if
    // the layout lacks the view; castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.jf_ac_punch_back, "field 'jfAcPunchBack' and method 'onViewClicked'");
    target.jfAcPunchBack = Utils.castView(view, R.id.jf_ac_punch_back, "field 'jfAcPunchBack'", ImageView.class);
    backView = view;
    // All eight listeners forward to the same onViewClicked, so the activity must tell the taps
    // apart from the View it receives. DebouncingOnClickListener ignores further taps until the
    // main thread re-enables clicks, so a rapid double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jf_ac_punch_my_record, "field 'jfAcPunchMyRecord' and method 'onViewClicked'");
    target.jfAcPunchMyRecord = Utils.castView(view, R.id.jf_ac_punch_my_record, "field 'jfAcPunchMyRecord'", TextView.class);
    myRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are looked up and type-checked in one call and are not kept in
    // this object, since unbind has no listener to remove from them.
    target.jfAcPunchDesp = Utils.findRequiredViewAsType(source, R.id.jf_ac_punch_desp, "field 'jfAcPunchDesp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jf_ac_punch_rule_btn, "field 'jfAcPunchRuleBtn' and method 'onViewClicked'");
    target.jfAcPunchRuleBtn = Utils.castView(view, R.id.jf_ac_punch_rule_btn, "field 'jfAcPunchRuleBtn'", TextView.class);
    ruleBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.jfAcPunchRuleLayout = Utils.findRequiredViewAsType(source, R.id.jf_ac_punch_rule_layout, "field 'jfAcPunchRuleLayout'", LinearLayout.class);
    target.jfAcPunchTotalMoney = Utils.findRequiredViewAsType(source, R.id.jf_ac_punch_total_money, "field 'jfAcPunchTotalMoney'", TextView.class);
    // The cast is to IconPileLayout rather than a platform widget, so the layout entry must be
    // that class or a subclass of it.
    target.jfAcPunchUserList = Utils.findRequiredViewAsType(source, R.id.jf_ac_punch_user_list, "field 'jfAcPunchUserList'", IconPileLayout.class);
    target.jfAcPunchTotalPeople = Utils.findRequiredViewAsType(source, R.id.jf_ac_punch_total_people, "field 'jfAcPunchTotalPeople'", TextView.class);
    target.jfAcPunchAdWatchNum = Utils.findRequiredViewAsType(source, R.id.jf_ac_punch_ad_watch_num, "field 'jfAcPunchAdWatchNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jf_ac_punch_ad_btn, "field 'jfAcPunchAdBtn' and method 'onViewClicked'");
    target.jfAcPunchAdBtn = Utils.castView(view, R.id.jf_ac_punch_ad_btn, "field 'jfAcPunchAdBtn'", ImageView.class);
    adBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.jfAcPunchAdLayout = Utils.findRequiredViewAsType(source, R.id.jf_ac_punch_ad_layout, "field 'jfAcPunchAdLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.jf_ac_punch_start_btn, "field 'jfAcPunchStartBtn' and method 'onViewClicked'");
    target.jfAcPunchStartBtn = Utils.castView(view, R.id.jf_ac_punch_start_btn, "field 'jfAcPunchStartBtn'", TextView.class);
    startBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.jfAcPunchStepImage = Utils.findRequiredViewAsType(source, R.id.jf_ac_punch_step_image, "field 'jfAcPunchStepImage'", ImageView.class);
    // The three game images each get their own field and listener but share the one handler, like
    // the buttons above.
    view = Utils.findRequiredView(source, R.id.jf_ac_punch_game_1, "field 'jfAcPunchGame1' and method 'onViewClicked'");
    target.jfAcPunchGame1 = Utils.castView(view, R.id.jf_ac_punch_game_1, "field 'jfAcPunchGame1'", ImageView.class);
    game1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jf_ac_punch_game_2, "field 'jfAcPunchGame2' and method 'onViewClicked'");
    target.jfAcPunchGame2 = Utils.castView(view, R.id.jf_ac_punch_game_2, "field 'jfAcPunchGame2'", ImageView.class);
    game2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jf_ac_punch_game_3, "field 'jfAcPunchGame3' and method 'onViewClicked'");
    target.jfAcPunchGame3 = Utils.castView(view, R.id.jf_ac_punch_game_3, "field 'jfAcPunchGame3'", ImageView.class);
    game3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.jfAcPunchSuccessFail = Utils.findRequiredViewAsType(source, R.id.jf_ac_punch_success_fail, "field 'jfAcPunchSuccessFail'", TextView.class);
    target.jfAcPunchStarTops = Utils.findRequiredViewAsType(source, R.id.jf_ac_punch_star_tops, "field 'jfAcPunchStarTops'", LinearLayout.class);
    // The layout must declare the AndroidX SwipeRefreshLayout class for this type check to pass.
    target.jfAcPunchSwiperLayout = Utils.findRequiredViewAsType(source, R.id.jf_ac_punch_swiper_layout, "field 'jfAcPunchSwiperLayout'", SwipeRefreshLayout.class);
    target.jfAcPunchSuccessFailLayout = Utils.findRequiredViewAsType(source, R.id.jf_ac_punch_success_fail_layout, "field 'jfAcPunchSuccessFailLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AHPunchActivity target = this.target;
    // A second call throws here, which also keeps the listener fields below from being used after
    // they were set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jfAcPunchBack = null;
    target.jfAcPunchMyRecord = null;
    target.jfAcPunchDesp = null;
    target.jfAcPunchRuleBtn = null;
    target.jfAcPunchRuleLayout = null;
    target.jfAcPunchTotalMoney = null;
    target.jfAcPunchUserList = null;
    target.jfAcPunchTotalPeople = null;
    target.jfAcPunchAdWatchNum = null;
    target.jfAcPunchAdBtn = null;
    target.jfAcPunchAdLayout = null;
    target.jfAcPunchStartBtn = null;
    target.jfAcPunchStepImage = null;
    target.jfAcPunchGame1 = null;
    target.jfAcPunchGame2 = null;
    target.jfAcPunchGame3 = null;
    target.jfAcPunchSuccessFail = null;
    target.jfAcPunchStarTops = null;
    target.jfAcPunchSwiperLayout = null;
    target.jfAcPunchSuccessFailLayout = null;

    // Removing each listener drops the view's reference to the anonymous listener and, through it,
    // to the captured activity. The field is then nulled so this binding holds no views either.
    backView.setOnClickListener(null);
    backView = null;
    myRecordView.setOnClickListener(null);
    myRecordView = null;
    ruleBtnView.setOnClickListener(null);
    ruleBtnView = null;
    adBtnView.setOnClickListener(null);
    adBtnView = null;
    startBtnView.setOnClickListener(null);
    startBtnView = null;
    game1View.setOnClickListener(null);
    game1View = null;
    game2View.setOnClickListener(null);
    game2View = null;
    game3View.setOnClickListener(null);
    game3View = null;
  }
}
