/*
 * Connects the views of an AHNewRewardYiYuanActivity layout to the activity's fields and sends
 * their clicks back to the activity. The constructor looks up each view by id under the source
 * view and casts it to the field's type. For the eight clickable views it also keeps its own
 * reference and attaches a debouncing listener that calls the target's onViewClicked. unbind
 * undoes all of this: it clears the target's fields, removes the listeners and drops the kept
 * references. A second call throws IllegalStateException because the target is already null.
 */
package com.jf.house.ui.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jf.gxb.R;

public class AHNewRewardYiYuanActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and a repeated unbind is detected by that null.
   */
  public AHNewRewardYiYuanActivity target;

  /**
   * This and the other seven View fields exist only so unbind can remove the click listener. The
   * activity's own field for the same view is cleared separately.
   */
  public View yyNewBackBtnView;

  public View yyNewOtherMoneyBtnView;

  public View yyNewGameImg1View;

  public View yyNewGameImg2View;

  public View yyNewGameImg3View;

  public View yyNewGameFinishBtnView;

  public View yyNewGameVideoWatchBtnView;

  public View yyNewGetRewardBtnView;

  public AHNewRewardYiYuanActivity_ViewBinding(final AHNewRewardYiYuanActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source. The description string names
    // both the field and the method, so the failure message says what needed the view. The view is
    // fetched once as a plain View so the same instance can be cast into the field and also kept
    // for removing the listener.
    view = Utils.findRequiredView(source, R.id.yy_new_back_btn, "field 'yyNewBackBtn' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, so a layout change to another widget
    // type fails here, when the screen binds.
    target.yyNewBackBtn = Utils.castView(view, R.id.yy_new_back_btn, "field 'yyNewBackBtn'", ImageView.class);
    yyNewBackBtnView = view;
    // The debouncing listener filters rapid repeat taps, so one burst of taps runs onViewClicked
    // once instead of several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight clickable views share this single callback, so the activity has to tell them
        // apart by the view's id.
        target.onViewClicked(v);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one step.
    // No reference is kept for them because no listener needs removing.
    target.yyNewTitle = Utils.findRequiredViewAsType(source, R.id.yy_new_title, "field 'yyNewTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yy_new_other_money_btn, "field 'yyNewOtherMoneyBtn' and method 'onViewClicked'");
    target.yyNewOtherMoneyBtn = Utils.castView(view, R.id.yy_new_other_money_btn, "field 'yyNewOtherMoneyBtn'", TextView.class);
    yyNewOtherMoneyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.yyNewGameCount = Utils.findRequiredViewAsType(source, R.id.yy_new_game_count, "field 'yyNewGameCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yy_new_game_img1, "field 'yyNewGameImg1' and method 'onViewClicked'");
    target.yyNewGameImg1 = Utils.castView(view, R.id.yy_new_game_img1, "field 'yyNewGameImg1'", ImageView.class);
    yyNewGameImg1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yy_new_game_img2, "field 'yyNewGameImg2' and method 'onViewClicked'");
    target.yyNewGameImg2 = Utils.castView(view, R.id.yy_new_game_img2, "field 'yyNewGameImg2'", ImageView.class);
    yyNewGameImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yy_new_game_img3, "field 'yyNewGameImg3' and method 'onViewClicked'");
    target.yyNewGameImg3 = Utils.castView(view, R.id.yy_new_game_img3, "field 'yyNewGameImg3'", ImageView.class);
    yyNewGameImg3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These five are bound as plain View with no cast, so any widget type with these ids is
    // accepted.
    target.yyNewGameView1 = Utils.findRequiredView(source, R.id.yy_new_game_view1, "field 'yyNewGameView1'");
    target.yyNewGameLine1 = Utils.findRequiredView(source, R.id.yy_new_game_line1, "field 'yyNewGameLine1'");
    target.yyNewGameView2 = Utils.findRequiredView(source, R.id.yy_new_game_view2, "field 'yyNewGameView2'");
    target.yyNewGameLine2 = Utils.findRequiredView(source, R.id.yy_new_game_line2, "field 'yyNewGameLine2'");
    target.yyNewGameView3 = Utils.findRequiredView(source, R.id.yy_new_game_view3, "field 'yyNewGameView3'");
    target.yyNewGameText1 = Utils.findRequiredViewAsType(source, R.id.yy_new_game_text1, "field 'yyNewGameText1'", TextView.class);
    target.yyNewGameText2 = Utils.findRequiredViewAsType(source, R.id.yy_new_game_text2, "field 'yyNewGameText2'", TextView.class);
    target.yyNewGameText3 = Utils.findRequiredViewAsType(source, R.id.yy_new_game_text3, "field 'yyNewGameText3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yy_new_game_finish_btn, "field 'yyNewGameFinishBtn' and method 'onViewClicked'");
    target.yyNewGameFinishBtn = Utils.castView(view, R.id.yy_new_game_finish_btn, "field 'yyNewGameFinishBtn'", TextView.class);
    yyNewGameFinishBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These ids use a different naming scheme from the rest, but they are bound and cleared the
    // same way as the other fields.
    target.userTask2Index = Utils.findRequiredViewAsType(source, R.id.user_task_2_index, "field 'userTask2Index'", TextView.class);
    target.userTask2Title = Utils.findRequiredViewAsType(source, R.id.user_task_2_title, "field 'userTask2Title'", TextView.class);
    target.yyNewGameVideoCount = Utils.findRequiredViewAsType(source, R.id.yy_new_game_video_count, "field 'yyNewGameVideoCount'", TextView.class);
    target.userTask2Linearlay = Utils.findRequiredViewAsType(source, R.id.user_task_2_linearlay, "field 'userTask2Linearlay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.yy_new_game_video_watch_btn, "field 'yyNewGameVideoWatchBtn' and method 'onViewClicked'");
    target.yyNewGameVideoWatchBtn = Utils.castView(view, R.id.yy_new_game_video_watch_btn, "field 'yyNewGameVideoWatchBtn'", ImageView.class);
    yyNewGameVideoWatchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.yyNewTestGameIcon = Utils.findRequiredViewAsType(source, R.id.yy_new_test_game_icon, "field 'yyNewTestGameIcon'", ImageView.class);
    target.yyNewTestGameName = Utils.findRequiredViewAsType(source, R.id.yy_new_test_game_name, "field 'yyNewTestGameName'", TextView.class);
    target.yyNewTestGameDesc = Utils.findRequiredViewAsType(source, R.id.yy_new_test_game_desc, "field 'yyNewTestGameDesc'", TextView.class);
    target.yyNewTestGamePlayBtn = Utils.findRequiredViewAsType(source, R.id.yy_new_test_game_play_btn, "field 'yyNewTestGamePlayBtn'", TextView.class);
    target.yyNewTestGameChangeBtn = Utils.findRequiredViewAsType(source, R.id.yy_new_test_game_change_btn, "field 'yyNewTestGameChangeBtn'", TextView.class);
    target.yyNewGameRule = Utils.findRequiredViewAsType(source, R.id.yy_new_game_rule, "field 'yyNewGameRule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yy_new_get_reward_btn, "field 'yyNewGetRewardBtn' and method 'onViewClicked'");
    target.yyNewGetRewardBtn = Utils.castView(view, R.id.yy_new_get_reward_btn, "field 'yyNewGetRewardBtn'", TextView.class);
    yyNewGetRewardBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the lines below can still
    // clear the activity's fields.
    AHNewRewardYiYuanActivity target = this.target;
    // A second unbind reaches this throw because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines, any code in the activity that touches these fields sees null. The fields
    // must not be used once unbind has run.
    target.yyNewBackBtn = null;
    target.yyNewTitle = null;
    target.yyNewOtherMoneyBtn = null;
    target.yyNewGameCount = null;
    target.yyNewGameImg1 = null;
    target.yyNewGameImg2 = null;
    target.yyNewGameImg3 = null;
    target.yyNewGameView1 = null;
    target.yyNewGameLine1 = null;
    target.yyNewGameView2 = null;
    target.yyNewGameLine2 = null;
    target.yyNewGameView3 = null;
    target.yyNewGameText1 = null;
    target.yyNewGameText2 = null;
    target.yyNewGameText3 = null;
    target.yyNewGameFinishBtn = null;
    target.userTask2Index = null;
    target.userTask2Title = null;
    target.yyNewGameVideoCount = null;
    target.userTask2Linearlay = null;
    target.yyNewGameVideoWatchBtn = null;
    target.yyNewTestGameIcon = null;
    target.yyNewTestGameName = null;
    target.yyNewTestGameDesc = null;
    target.yyNewTestGamePlayBtn = null;
    target.yyNewTestGameChangeBtn = null;
    target.yyNewGameRule = null;
    target.yyNewGetRewardBtn = null;

    // Each anonymous listener captures the target activity. Removing them here stops the views
    // from keeping the activity reachable after unbind.
    yyNewBackBtnView.setOnClickListener(null);
    yyNewBackBtnView = null;
    yyNewOtherMoneyBtnView.setOnClickListener(null);
    yyNewOtherMoneyBtnView = null;
    yyNewGameImg1View.setOnClickListener(null);
    yyNewGameImg1View = null;
    yyNewGameImg2View.setOnClickListener(null);
    yyNewGameImg2View = null;
    yyNewGameImg3View.setOnClickListener(null);
    yyNewGameImg3View = null;
    yyNewGameFinishBtnView.setOnClickListener(null);
    yyNewGameFinishBtnView = null;
    yyNewGameVideoWatchBtnView.setOnClickListener(null);
    yyNewGameVideoWatchBtnView = null;
    yyNewGetRewardBtnView.setOnClickListener(null);
    yyNewGetRewardBtnView = null;
  }
}
