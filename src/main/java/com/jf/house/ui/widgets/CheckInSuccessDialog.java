/*
 * Shows a full-screen check-in success dialog with a reward title, a tips line, a falling-flower
 * animation and a three-second lock on the close button. It then reveals either a row of check-in
 * days with a banner ad (dayIndex 0) or a lucky-bag button (any other dayIndex). Callers set the
 * reward, tips, days and check-in index through the chained setters before show, because show
 * fills the title and day list from them. Ad callbacks, the countdown and the flower animation
 * post coded messages to one main-looper Handler, which does the view work. dismiss clears that
 * handler, so later callbacks post nothing.
 */
package com.jf.house.ui.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jf.commonlibs.utils.NotNull;
import com.jf.commonlibs.utils.ScreenUtils;
import com.jf.commonlibs.utils.ToastUtil;
import com.jf.commonlibs.widgets.FlowerAnimation;
import com.jf.commonlibs.widgets.FlowerView;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.mine.MineCheckInEntity;
import com.jf.house.mvp.model.entity.mine.MineCheckInRewardEntity;
import com.jf.house.mvp.presenter.mine.MinePresenter;
import com.jf.house.ui.adapter.mine.CheckInDayAdapter;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import com.jf.house.ad.AdManager;
import logging.core.Logger;

public class CheckInSuccessDialog extends Dialog implements MinePresenter.CheckInView {


    @BindView(R.id.dialog_checkin_title)
    public TextView dialogCheckinTitle;
    @BindView(R.id.dialog_checkin_tips)
    public TextView dialogCheckinTips;
    @BindView(R.id.dialog_checkin_day_recycle)
    public RecyclerView dialogCheckinDayRecycle;
    @BindView(R.id.dialog_checkin_ad_lay)
    public FrameLayout dialogCheckinAdLay;
    @BindView(R.id.dialog_checkin_ad_progressbar)
    public ProgressBar dialogCheckinAdProgressbar;

    @BindView(R.id.dialog_checkin_fu_image)
    public ImageView dialogCheckinFuImage;
    @BindView(R.id.dialog_checkin_fu_get_btn)
    public TextView dialogCheckinFuGetBtn;

    @BindView(R.id.dialog_checkin_close_btn)
    public TextView dialogCheckinCloseBtn;
    @BindView(R.id.dialog_checkin_floweranimation)
    public FlowerAnimation dialogCheckinFlowerAni;

    @BindView(R.id.dialog_checkin_fu_gold)
    public TextView dialogCheckinFuGold;
    @BindView(R.id.dialog_checkin_fu_card)
    public TextView dialogCheckinFuCard;

    public Context context;

    public Unbinder butterKnifeUnbinder;

    public List<MineCheckInEntity> dayEntities;




    /**
     * Shown in the title, and read in show, so it must be set before then.
     */
    public int rewardAmount;

    /**
     * Set in the constructor: 0 selects the day list and banner ad, and any other value selects
     * the lucky-bag button.
     */
    public int dayIndex;

    public CheckInDayAdapter dayAdapter;

    public TTNativeExpressAd bannerAd;

    public CountDownTimer countDownTimer;
    public String tipsText;

    public MinePresenter presenter;

    /**
     * Passed to claimLuckyBag when the lucky-bag button is tapped; it defaults to 1.
     */
    public int checkInIndex = 1;

    public CheckInSuccessDialog(Context context, int day) {
        super(context, R.style.DialogTheme);
        this.context = context;
        dayIndex = day;
        dayEntities = new ArrayList<>();
    }


    public CheckInSuccessDialog setRewardAmount(int amount) {
        this.rewardAmount = amount;
        return this;
    }

    public CheckInSuccessDialog setCheckInIndex(int index){
        checkInIndex = index;
        return this;
    }

    public CheckInSuccessDialog setTipsForDay(int num){
        // The wording depends on dayIndex from the constructor; num is used only when dayIndex is
        // 0.
        tipsText = dayIndex == 0 ? "再签" + num + "天开福袋" : "获得1次拆福袋机会";
        return this;
    }

    public CheckInSuccessDialog addDayEntities(List<MineCheckInEntity> entities) {
        // Null or empty lists are ignored; otherwise entries are appended, so repeated calls add
        // up.
        if (entities != null && entities.size() > 0) {
            dayEntities.addAll(entities);
        }
        return this;
    }

    public final void setupViews() {
        if (dayIndex == 0) {
            loadBannerAd();
        }
        screenWidth = ScreenUtils.getScreenWidth(context);
        screenHeight = ScreenUtils.getScreenHeight(context);

        // Bound to the main looper so that view changes requested from ad and timer callbacks run
        // on the UI thread. The codes are: 1 retries the ad load, 2 hides the flowers, 3 swaps in
        // the rendered ad view, 6 shows a countdown tick, and 7 re-enables the close button.
        handler = new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(Message msg) {
                if ( msg.what == 1) {
                    // loadBannerAd increments the count before each request, so the first load
                    // makes it 1. A retry happens only while the count is at most 5, which allows
                    // at most six requests in total (counts 1 to 6).
                    if (adRetryCount <=5) {
                        dialogCheckinAdProgressbar.setVisibility(View.VISIBLE);
                        loadBannerAd();
                    }
                }else if (msg.what == 2) {
                    if (dialogCheckinFlowerAni != null)
                        dialogCheckinFlowerAni.setVisibility(View.GONE);
                }else if (msg.what == 3) {
                    dialogCheckinAdLay.removeAllViews();
                    dialogCheckinAdLay.addView((View) msg.obj);
                }else if (msg.what == 6) {
                    long sec = (long) msg.obj;
                    // The remaining time is shown as whole seconds plus one: 2999 ms gives 2999 /
                    // 1000 + 1 = 3, and 1500 ms gives 2.
                    dialogCheckinCloseBtn.setText(String.valueOf(sec / 1000 + 1));
                    dialogCheckinCloseBtn.setBackgroundResource(R.drawable.jf_bg_frame_black_circle);
                    dialogCheckinCloseBtn.setEnabled(false);
                }else if (msg.what == 7) {
                    dialogCheckinCloseBtn.setText("");
                    dialogCheckinCloseBtn.setBackgroundResource(R.mipmap.jf_new_gold_tuichu);
                    dialogCheckinCloseBtn.setEnabled(true);
                }

            }
        };

        // Half a second after setup the flowers and the layout for dayIndex appear; the close
        // button stays locked from now until the countdown ends.
        handler.postDelayed(flowerRunnable, 500);
        startCountDown();
    }

    public final void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                //广告被点击
            }

            @Override
            public void onAdShow(View view, int type) {
                //广告展示
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // Render failures use the same retry message as load errors and are held to the
                // same limit on adRetryCount.
                if (handler != null) {
                    if (adRetryCount <=5)
                    handler.sendEmptyMessage(1);
                }
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                //返回view的宽高 单位 dp
                if (handler != null) {
                    // The rendered view travels in msg.obj so the handler can place it in the ad
                    // container on the main thread.
                    Message message = new Message();
                    message.what = 3;
                    message.obj = view;
                    handler.sendMessage(message);
                }
            }
        });
    }




    public Handler handler;

    public int screenWidth;
    public int screenHeight;



    public final void loadBannerAd() {
        adRetryCount++;
        AdSlot adSlot = AdManager.buildBannerSlot("", ScreenUtils.pixelsToDip(context, ScreenUtils.getScreenWidth(context)) - 32);

        AdManager.getAdNative(context).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.log("" + code + ",  mess = " + message);
                if (handler != null) {
                    if (adRetryCount <=5)
                        handler.sendEmptyMessage(1);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result stops here without a retry, unlike onError.
                if (ads == null || ads.size() == 0) {
                    Logger.log("Banner 广告加载成功，但是内容为空");
                    return;
                }
                // A previous ad, such as one whose render failed before a retry, is destroyed so
                // that only the newest one is kept.
                if (bannerAd != null) {
                    bannerAd.destroy();
                }
                bannerAd = ads.get(0);
                bindAdListener(bannerAd);
                bannerAd.render();
            }
        });
    }

    public final void updateTitleAndList() {
        String txt1 = "签到成功，获得" + rewardAmount + "";
        dialogCheckinTitle.setText(txt1);
        // For dayIndex 0, characters 2 and 3 of the tips are colored red. With num 3 that is the
        // digit and the character after it; with num 12 it is both digits. Other days get the
        // plain text.
        if (NotNull.isNotNull(tipsText) && dayIndex == 0) {
            SpannableString spannableString = new SpannableString(tipsText);
            ForegroundColorSpan red = new ForegroundColorSpan(context.getResources().getColor(R.color.colorTextRed));
            spannableString.setSpan(red, 2, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            dialogCheckinTips.setText(spannableString);
        }else dialogCheckinTips.setText(tipsText);

        if (dayEntities != null && dayEntities.size() > 0) {
            // One grid column per day puts all the days in a single row, and horizontal scrolling
            // is off. An empty list leaves the grid without an adapter.
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), dayEntities.size()) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };
            dialogCheckinDayRecycle.setLayoutManager(layoutManager);
            dayAdapter = new CheckInDayAdapter(R.layout.recycle_checkin_item, dayEntities,1);
            dialogCheckinDayRecycle.setAdapter(dayAdapter);
        }
    }


 @Override
 public void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
     setContentView(R.layout.dialog_check_in_success);
     // The unbinder is kept so that dismiss can clear the bound views.
     butterKnifeUnbinder = ButterKnife.bind(this);

     setCanceledOnTouchOutside(false);
     // The dialog registers as the presenter's check-in view; its showCheckInReward and onFailure
     // are implemented below.
     presenter = new MinePresenter(context);
     presenter.setCheckInView(this);
     setupViews();
 }

    @OnClick({R.id.dialog_checkin_close_btn, R.id.dialog_checkin_fu_get_btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.dialog_checkin_close_btn) {
            dismiss();
        }else if (id == R.id.dialog_checkin_fu_get_btn) {
            presenter.claimLuckyBag(checkInIndex);
        }
    }

    @Override
    public void showCheckInReward(MineCheckInRewardEntity entity) {
        // Once dismiss has unbound the views this field is null, so a result that arrives late is
        // ignored.
        if (dialogCheckinFuGetBtn == null) return;
        dialogCheckinFuGetBtn.setVisibility(View.GONE);
        //开始展示特效
        dialogCheckinFuImage.setImageResource(R.mipmap.jf_fudaikai);

        if(entity.gold > 0){
            String txt1 = "+"+ entity.gold + "";
            SpannableString ss = new SpannableString(txt1);
            AbsoluteSizeSpan oneSpan = new AbsoluteSizeSpan(16, true);
            // The last two characters are set to 16 dp: a gold value of 150 gives "+150", with
            // "50" enlarged.
            ss.setSpan(oneSpan, txt1.length() - 2, txt1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            dialogCheckinFuGold.setText(ss);
            dialogCheckinFuGold.setVisibility(View.VISIBLE);
        }
        if(entity.reward_card > 0){
            String txt1 = "+"+ entity.reward_card + "";
            SpannableString ss = new SpannableString(txt1);
            AbsoluteSizeSpan oneSpan = new AbsoluteSizeSpan(16, true);
            // The reward-card count gets the same treatment, but its last three characters are
            // enlarged.
            ss.setSpan(oneSpan, txt1.length() - 3, txt1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            dialogCheckinFuCard.setText(ss);
            dialogCheckinFuCard.setVisibility(View.VISIBLE);
        }



    }

    @Override
    public void onFailure(String errorCode, String errorMsg, String survivaltime) {
        // Any failure shows a network toast and closes the dialog.
        ToastUtil.makeText(context,"网络好像不给力啊!");
        dismiss();
    }


    @Override
  public void show() {
   super.show();
      // super.show() runs onCreate on first use, which binds the views, so the title and day list
      // can only be filled after it.
      updateTitleAndList();
   WindowManager.LayoutParams params = getWindow().getAttributes();

    params.gravity = Gravity.CENTER;
    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
    // This window fills the whole screen in both directions, with no decor padding.
    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
    getWindow().getDecorView().setPadding(0,0,0,0);
    getWindow().setAttributes(params);
  }

  @Override
  public void dismiss() {
      // Unbinding nulls the view fields; Unbinder.EMPTY is skipped because it has nothing to
      // unbind.
      if (butterKnifeUnbinder != null && butterKnifeUnbinder != Unbinder.EMPTY) butterKnifeUnbinder.unbind();
      butterKnifeUnbinder = null;
      // Removing callbacks cancels a pending flowerRunnable and any queued messages. Nulling the
      // handler makes the timer, flower and ad callbacks that check it post nothing afterwards.
      if (handler != null) {
          handler.removeCallbacksAndMessages(null);
          handler = null;
      }
      flowerRunnable = null;
      bannerAd = null;
      context = null;

      // Posts the string refresh_user_info, with the tag refresh_user_info, on the default
      // EventBus every time dismiss runs.
      EventBus.getDefault().post("refresh_user_info","refresh_user_info");
      super.dismiss();
  }


    /**
     * The handler runs this once, 500 ms after setup. It starts 22 flower views across the screen
     * size measured in setupViews, asks for message 2 when they finish, and reveals the tips plus
     * the part chosen by dayIndex.
     */
    public Runnable flowerRunnable = new Runnable() {
        @Override
        public void run() {
            dialogCheckinFlowerAni.setVisibility(View.VISIBLE);
            for (int i = 0; i < 22; i++) {
                FlowerView obj = new FlowerView(context, i);
                dialogCheckinFlowerAni.addAnimationView(obj, screenWidth, screenHeight);
            }

            dialogCheckinFlowerAni.setFlowerAnimationEnd(new FlowerAnimation.FlowerAnimationEnd() {
                @Override
                public void animationEnd() {
                    if (handler != null) handler.sendEmptyMessage(2);
                }
            });

            dialogCheckinTips.setVisibility(View.VISIBLE);
            if (dayIndex == 0) {
                dialogCheckinDayRecycle.setVisibility(View.VISIBLE);
                dialogCheckinAdLay.setVisibility(View.VISIBLE);
            }else {
                dialogCheckinFuImage.setVisibility(View.VISIBLE);
                dialogCheckinFuGetBtn.setVisibility(View.VISIBLE);
            }
        }
    };

    public final void startCountDown() {
        // Runs for three seconds in one-second ticks; each tick and the finish reach the handler
        // as messages 6 and 7.
        countDownTimer = new CountDownTimer(3000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (handler != null) {
                    Message message = Message.obtain(); //获取消息对象
                    message.what = 6; //记录消息的标记
                    message.obj = millisUntilFinished; // 设置发送的消息内容
                    handler.sendMessage(message); //发送消息
                }
            }
            @Override
            public void onFinish() {
                if (handler != null) {
                    handler.sendEmptyMessage(7);
                }
            }
        };
        countDownTimer.start();
    }


    /**
     * Counts banner load requests, including the first one, and is compared against 5 before each
     * retry.
     */
    public int adRetryCount = 0;

}
