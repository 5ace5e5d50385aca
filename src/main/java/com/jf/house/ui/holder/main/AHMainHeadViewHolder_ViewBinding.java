/*
 * Connects AHMainHeadViewHolder to an inflated layout. The constructor looks up each view by id in
 * source, stores it in the holder's fields, and routes taps on the eleven clickable views to the
 * holder's onViewClick; unbind later undoes all of it. The clickable views are also kept in this
 * object's own fields, because the holder's fields are cleared separately and tv_punch has no
 * holder field. The constructor must run before the holder touches any view, and unbind may run
 * only once.
 */
package com.jf.house.ui.holder.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.jf.gxb.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class AHMainHeadViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  public AHMainHeadViewHolder target;

  /**
   * One reference per clickable view, kept so that unbind can remove each listener, including the
   * one on tv_punch, which the holder has no field for.
   */
  public View allGetCashView;
  public View allSignView;
  public View allVedioView;
  public View allCardView;
  public View tvH5GameView;
  public View tvChartsView;
  public View tvInviteView;
  public View allInProgressView;
  public View ivLiheView;
  public View flMakeMoneyView;
  public View tvPunchView;

  public AHMainHeadViewHolder_ViewBinding(final AHMainHeadViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type. A layout change therefore fails here rather than as a later null.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvTodayIncome = Utils.findRequiredViewAsType(source, R.id.tv_today_income, "field 'tvTodayIncome'", TextView.class);
    // Each clickable view is looked up once, cast into the holder field, remembered here and given
    // a listener. The description string names both the field and the method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.all_get_cash, "field 'allGetCash' and method 'onViewClick'");
    target.allGetCash = Utils.castView(view, R.id.all_get_cash, "field 'allGetCash'", AutoLinearLayout.class);
    allGetCashView = view;
    // DebouncingOnClickListener ignores taps that follow too quickly after one it has just
    // handled, so a fast double tap runs onViewClick once. Each listener forwards the tapped view
    // so the holder can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_sign, "field 'allSign' and method 'onViewClick'");
    target.allSign = Utils.castView(view, R.id.all_sign, "field 'allSign'", AutoLinearLayout.class);
    allSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_vedio, "field 'allVedio' and method 'onViewClick'");
    target.allVedio = Utils.castView(view, R.id.all_vedio, "field 'allVedio'", AutoLinearLayout.class);
    allVedioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_card, "field 'allCard' and method 'onViewClick'");
    target.allCard = Utils.castView(view, R.id.all_card, "field 'allCard'", AutoLinearLayout.class);
    allCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_h5_game, "field 'tvH5Game' and method 'onViewClick'");
    target.tvH5Game = Utils.castView(view, R.id.tv_h5_game, "field 'tvH5Game'", TextView.class);
    tvH5GameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_charts, "field 'tvCharts' and method 'onViewClick'");
    target.tvCharts = Utils.castView(view, R.id.tv_charts, "field 'tvCharts'", TextView.class);
    tvChartsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tvInvite' and method 'onViewClick'");
    target.tvInvite = Utils.castView(view, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    tvInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvInProgressCount = Utils.findRequiredViewAsType(source, R.id.tv_in_progress_count, "field 'tvInProgressCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all_in_progress, "field 'allInProgress' and method 'onViewClick'");
    target.allInProgress = Utils.castView(view, R.id.all_in_progress, "field 'allInProgress'", AutoRelativeLayout.class);
    allInProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    view = Utils.findRequiredView(source, R.id.iv_lihe, "field 'ivLihe' and method 'onViewClick'");
    target.ivLihe = Utils.castView(view, R.id.iv_lihe, "field 'ivLihe'", ImageView.class);
    ivLiheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_makemoney, "field 'flMakeMoney' and method 'onViewClick'");
    target.flMakeMoney = Utils.castView(view, R.id.fl_makemoney, "field 'flMakeMoney'", FrameLayout.class);
    flMakeMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.ivVedio = Utils.findRequiredViewAsType(source, R.id.iv_vedio, "field 'ivVedio'", ImageView.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.allTimeCount = Utils.findRequiredViewAsType(source, R.id.all_v_time_count, "field 'allTimeCount'", AutoLinearLayout.class);
    target.tvVLabel = Utils.findRequiredViewAsType(source, R.id.tv_v_label, "field 'tvVLabel'", TextView.class);
    target.ivRunMoney = Utils.findRequiredViewAsType(source, R.id.iv_run_money, "field 'ivRunMoney'", ImageView.class);
    // Only a listener is bound for tv_punch; its description mentions just the method because no
    // field receives the view.
    view = Utils.findRequiredView(source, R.id.tv_punch, "method 'onViewClick'");
    tvPunchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AHMainHeadViewHolder target = this.target;
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder's view fields lets the view tree be released while the holder lives on;
    // the holder must not use them afterwards.
    target.tvBalance = null;
    target.tvTodayIncome = null;
    target.allGetCash = null;
    target.allSign = null;
    target.allVedio = null;
    target.allCard = null;
    target.tvH5Game = null;
    target.tvCharts = null;
    target.tvInvite = null;
    target.tvInProgressCount = null;
    target.allInProgress = null;
    target.convenientBanner = null;
    target.ivLihe = null;
    target.flMakeMoney = null;
    target.ivVedio = null;
    target.tvCardNum = null;
    target.tvTime = null;
    target.allTimeCount = null;
    target.tvVLabel = null;
    target.ivRunMoney = null;

    // Listeners are removed through the locally kept references, since the holder's fields were
    // just cleared and tv_punch never had one.
    allGetCashView.setOnClickListener(null);
    allGetCashView = null;
    allSignView.setOnClickListener(null);
    allSignView = null;
    allVedioView.setOnClickListener(null);
    allVedioView = null;
    allCardView.setOnClickListener(null);
    allCardView = null;
    tvH5GameView.setOnClickListener(null);
    tvH5GameView = null;
    tvChartsView.setOnClickListener(null);
    tvChartsView = null;
    tvInviteView.setOnClickListener(null);
    tvInviteView = null;
    allInProgressView.setOnClickListener(null);
    allInProgressView = null;
    ivLiheView.setOnClickListener(null);
    ivLiheView = null;
    flMakeMoneyView.setOnClickListener(null);
    flMakeMoneyView = null;
    tvPunchView.setOnClickListener(null);
    tvPunchView = null;
  }
}
