/*
 * Runs a single scratch-card round. The card entity and current balance arrive as intent extras,
 * and a grid of shuffled decoy icons plus the award and a diamond is drawn under a ScratchView.
 * Finishing the scratch asks MainPresenter to redeem the card, and the presenter answers through
 * the ScratchCardCallback methods. On success a reward dialog activity is started for result 100,
 * and its result is passed back to the caller before this screen finishes. A main-thread Handler
 * drives an idle timer that reveals a finger hint, SpUtils counters kept across rounds decide when
 * a rewarded video is offered, and leaving is refused until the card is fully scratched.
 */
package com.jf.house.ui.activity.main;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.jf.commonlibs.utils.NotNull;
import com.jf.commonlibs.utils.StatusBarUtil;
import com.jf.commonlibs.utils.ToastUtil;
import com.jf.commonlibs.widgets.ScratchView;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.main.GuaListEntity;
import com.jf.house.mvp.model.entity.main.HomeListEntity;
import com.jf.house.mvp.model.entity.main.RewardScratchCardEntity;
import com.jf.house.mvp.presenter.main.MainPresenter;
import com.jf.house.ui.activity.gua.AHRewardDialogActivity;
import com.jf.house.ui.adapter.main.AHGXBGuaListAdapter;
import com.jf.house.ui.widgets.RewardTipDialog;
import com.jf.house.ui.widgets.VideoTipDialog;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

import com.jf.house.ad.AdManager;
import core.app.ui.base.BaseActivity;
import app.core.feature.util.SpUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import logging.core.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AHGuaJiangActivity extends BaseActivity implements MainPresenter.ScratchCardCallback {

    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.tv_money)
    public TextView tvMoney;
    @BindView(R.id.tv_question)
    public TextView tvQuestion;
    @BindView(R.id.gv_content)
    public GridView gvContent;
    @BindView(R.id.scratch_view)
    public ScratchView scratchView;
    @BindView(R.id.all_container)
    public AutoFrameLayout allContainer;
    @BindView(R.id.tv_award)
    public TextView tvAward;
    @BindView(R.id.iv_finger)
    public ImageView ivFinger;

    /**
     * Decoy icons for the grid; setupGrid draws seven distinct indices from 0 to 6, so this array
     * needs at least seven entries.
     */
    public int[] iconIds = new int[]{R.mipmap.jf_bql, R.mipmap.jf_dangao, R.mipmap.jf_gua_dangao, R.mipmap.jf_hanbao,
            R.mipmap.jf_tangguo, R.mipmap.jf_shutiao, R.mipmap.jf_mb};
    public int goldIcon = R.mipmap.jf_guajinbi;
    public int rewardCardIcon = R.mipmap.jf_reward_card;
    public int diamondIcon = R.mipmap.jf_gua_zhuanshi;

    /**
     * Created in initData with this activity as its callback; its rewardScratchCard call leads to
     * onScratchCardRewarded or onScratchCardRewardFailed.
     */
    public MainPresenter presenter;
    public HomeListEntity cardEntity;

    /**
     * Balance passed in as gxb_amount; it is shown in tvMoney and forwarded to the reward dialog
     * as current_balance.
     */
    public double amount;
    @BindView(R.id.all_money)
    public AutoLinearLayout allMoney;
    @BindView(R.id.all_tip)
    public AutoLinearLayout allTip;
    public RewardTipDialog rewardTipDialog;
    public Handler handler;
    /**
     * Counts the one-second ticks of idleRunnable since the last reset; every ACTION_DOWN on the
     * scratch view or the hint sets it back to 0.
     */
    public int idleSeconds = 0;
    public Runnable idleRunnable;
    /**
     * Both this flag and allFinished become true in onCompleted: this one stops the idle timer
     * from rescheduling, while allFinished is what the close button and back press check.
     */
    public boolean scratchFinished = false;
    public TTRewardVideoAd rewardVideoAd;
    public boolean allFinished = false;

    @OnClick({R.id.iv_close, R.id.tv_question})
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.iv_close: // 关闭

                // Until onCompleted sets allFinished, closing only shows a centred custom toast
                // and the activity stays open.
                if (allFinished) {
                    finish();
                } else {
                    View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.toast_tip_layout, null);
                    TextView tvTip = view.findViewById(R.id.tv_tip);
                    tvTip.setText("还有卡片没有刮完");
                    Toast toastStart = new Toast(getApplicationContext());
                    toastStart.setView(view);
                    toastStart.setGravity(Gravity.CENTER, 0, 0);
                    toastStart.show();
                }

                break;
            case R.id.tv_question:  //说明

                // Created once with the card's money and award type, then reused on later taps.
                if (rewardTipDialog == null) {
                    rewardTipDialog = new RewardTipDialog(this, cardEntity.money, cardEntity.award_type);
                }
                rewardTipDialog.setOkText("确定");
                rewardTipDialog.show();

                break;
        }
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.jf_ac_guajiang_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        StatusBarUtil.setTranslucentStatus(this);

        // cardEntity is dereferenced right below and again in setupGrid and the completion
        // handler, so the caller must supply gxb_card.
        cardEntity = getIntent().getParcelableExtra("gxb_card");
        amount = getIntent().getDoubleExtra("gxb_amount", 0.00);


        tvMoney.setText(amount + "元");
        // award_type 1 selects the gold icon and any other value the reward-card icon; setBounds
        // is needed because setCompoundDrawables, unlike its WithIntrinsicBounds variant, draws
        // with the drawable's current bounds.
        Drawable drawable = ContextCompat.getDrawable(this, (cardEntity.award_type == 1 ? R.mipmap.jf_gxb_head_jb : R.mipmap.jf_jianglika_icon));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvAward.setCompoundDrawables(drawable, null, null, null);
        tvAward.setText(cardEntity.money);

        presenter = new MainPresenter(this);
        presenter.setScratchCardCallback(this);

        GlideArms.with(getApplicationContext())
                .load(R.mipmap.jf_gua_finger)
                .into(ivFinger);

        ivFinger.setVisibility(View.GONE);
        // Bound to the main looper, so the runnable may change views directly.
        handler = new Handler(Looper.getMainLooper());
        // Ticks once per second while the card is unfinished; the hint appears once idleSeconds
        // exceeds 3, that is on the fourth tick, about four seconds after the last reset. It stops
        // rescheduling itself as soon as scratchFinished is true.
        idleRunnable = new Runnable() {
            @Override
            public void run() {
                if (!scratchFinished) {
                    idleSeconds++;
                    if (idleSeconds > 3) {
                        ivFinger.setVisibility(View.VISIBLE);
                    }
                    handler.postDelayed(this, 1000);
                }
            }
        };
        handler.postDelayed(idleRunnable, 1000);
        setupGrid();


        scratchView.setMaskColor(Color.parseColor("#00000000")); //设置刮开区域的颜色
        scratchView.setEraserSize(180);  //刮开区域画笔的宽度
        scratchView.setWatermark(R.mipmap.jf_gua_mask);
        scratchView.setEraseStatusListener(new ScratchView.EraseStatusListener() {
            @Override
            public void onProgress(int percent) {
                // Any scratch progress hides the instruction tip for good.
                if (NotNull.isNotNull(allTip)) {
                    allTip.setVisibility(View.GONE);
                }
                // 刮开进度超过51时直接清除遮罩
                if (percent > 51) {
                    if (NotNull.isNotNull(scratchView)) {
                        Logger.tag("percent").log(percent + "");
                        scratchView.clear();
                    }
                }
            }

            @Override
            public void onCompleted(View view) {
                Logger.tag("onCompleted").log("onCompleted");
                // Marks the round done for the exit checks and the idle timer, removes the hint
                // and any pending tick, then asks the presenter to redeem the card by its scid.
                allFinished = true;
                if (scratchView != null) {
                    scratchView.clear();
                }
                scratchFinished = true;
                if (NotNull.isNotNull(ivFinger))
                    ivFinger.setVisibility(View.GONE);
                handler.removeCallbacks(idleRunnable);
                presenter.rewardScratchCard(cardEntity.scid);

                // Lifetime count of finished cards, read by showVideoTipIfNeeded: a stored
                // negative value is reset to 0 without counting this card, otherwise it grows by
                // one, e.g. 4 becomes 5.
                int totalNum = SpUtils.getInt(AHGuaJiangActivity.this, "gua_card_total_num");
                if (totalNum < 0) {
                    totalNum = 0;
                } else {
                    totalNum++;
                }
                SpUtils.putInt(AHGuaJiangActivity.this, "gua_card_total_num", totalNum);

                // Gold cards (award_type 1) also feed a separate counter with the same reset rule.
                if (cardEntity.award_type == 1) {
                    int goldTotalNum = SpUtils.getInt(AHGuaJiangActivity.this, "gua_gold_card_total_num");
                    if (goldTotalNum < 0) {
                        goldTotalNum = 0;
                    } else {
                        goldTotalNum++;
                    }
                    SpUtils.putInt(AHGuaJiangActivity.this, "gua_gold_card_total_num", goldTotalNum);
                }

                // Writing -1 re-arms the video prompt for the next round; onAdClose stores 1 to
                // suppress it once a video has been closed.
                SpUtils.putInt(AHGuaJiangActivity.this, "gua_card_video_had_show", -1);

            }
        });
        // Touching the hint resets the idle count and hides it but leaves the timer running;
        // returning false does not consume the event.
        ivFinger.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        idleSeconds = 0;
                        ivFinger.setVisibility(View.GONE);
                        break;
                }
                return false;
            }
        });
        // Pressing stops the timer so no hint appears mid-scratch, and lifting restarts it from a
        // zero count; returning false lets ScratchView's own touch handling run.
        scratchView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        idleSeconds = 0;
                        ivFinger.setVisibility(View.GONE);
                        handler.removeCallbacks(idleRunnable);
                        break;
                    case MotionEvent.ACTION_UP:
                        // 松开后重启计时器
                        handler.postDelayed(idleRunnable, 1000);
                        break;
                }
                return false;
            }
        });


        // Runs after setup, so it sees the counters as earlier rounds left them, not this round's
        // completion.
        showVideoTipIfNeeded();

    }

    /**
     * 刮卡计数满足 (total + 2) % 3 == 0 且视频未展示过时，弹出提示或直接加载激励视频
     */
    public final void showVideoTipIfNeeded() {
        // totalNum values 1, 4, 7 and so on pass the test below, e.g. 1 gives 3 % 3 = 0 while 2
        // gives 4 % 3 = 1; show must still be the -1 written by the last completion.
        int totalNum = SpUtils.getInt(AHGuaJiangActivity.this, "gua_card_total_num");
        int show = SpUtils.getInt(AHGuaJiangActivity.this, "gua_card_video_had_show");
        String showTime = SpUtils.getString(AHGuaJiangActivity.this, "gua_video_again_show");
        if ((totalNum + 2) % 3 == 0 && show == -1) {
            // When isNotNull rejects the stored gua_video_again_show value or it equals "show",
            // the user is asked first and cancelling closes this screen; any other stored value
            // loads the video without asking.
            if (!NotNull.isNotNull(showTime) || "show".equals(showTime)) {
                VideoTipDialog videoTipDialog = new VideoTipDialog(this);
                videoTipDialog.setListener(new VideoTipDialog.VideoTipListener() {
                    @Override
                    public void onConfirm() {
                        loadRewardVideo();
                    }

                    @Override
                    public void onCancel() {
                        finish();
                    }
                });
                videoTipDialog.show();
            } else {
                loadRewardVideo();
            }

        }
    }

    @Override
    public void onScratchCardRewarded(RewardScratchCardEntity entity) {

        // Hides the balance row while the reward dialog is up; onActivityResult makes it visible
        // again.
        if (allMoney != null) {
            allMoney.setVisibility(View.INVISIBLE);
        }
        Intent intent = new Intent(AHGuaJiangActivity.this, AHRewardDialogActivity.class);
        intent.putExtra("reward_type", entity.award_type);
        intent.putExtra("reward_sum", entity.award_sum);
        intent.putExtra("total_balance", entity.total_balance);
        intent.putExtra("current_balance", amount);
        // Request code 100 is matched in onActivityResult, which forwards the dialog's result and
        // closes this screen.
        startActivityForResult(intent, 100);
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void onScratchCardRewardFailed(String method, String message, String code) {
        // Only shows the message and code; nothing is retried here.
        ToastUtil.makeText(this, message, code);
    }

    public final void setupGrid() {

        // Builds nine cells: seven decoys in random order, then the award inserted at a random
        // index 0 to 6 of those seven, then the diamond at a random index 0 to 7 of the eight, so
        // neither insert can land in the last position.
        List<GuaListEntity> entityList = new ArrayList<>();
        int[] indexs = randomIndices(7, 7);
        for (int i = 0; i < indexs.length; i++) {
            int index = indexs[i];
            GuaListEntity entity = new GuaListEntity();
            entity.iconId = iconIds[index];
            entityList.add(entity);
        }

        GuaListEntity entity = new GuaListEntity();
        entity.iconId = cardEntity.award_type == 1 ? goldIcon : rewardCardIcon;
        Random random = new Random();
        if (cardEntity.award_type == 1) {
            // Gold amounts are shown through the int cast, which drops any fractional part; other
            // award types show award_num as Java prints it.
            entity.money = (int) cardEntity.award_num + "";
        } else {
            entity.money = cardEntity.award_num + "";
        }
        entityList.add(random.nextInt(7), entity);

        GuaListEntity diamond = new GuaListEntity();
        diamond.iconId = diamondIcon;
        entityList.add(random.nextInt(8), diamond);


        AHGXBGuaListAdapter listAdapter = new AHGXBGuaListAdapter(this, entityList);
        gvContent.setAdapter(listAdapter);
    }


    @Override
    public void onDestroy() {
        // Cancels the pending tick so the runnable does not touch views after destruction.
        handler.removeCallbacks(idleRunnable);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (NotNull.isNotNull(handler)) {
            // Pausing cancels the timer; onResume removes any pending tick before posting again,
            // so only one chain of ticks runs.
            handler.removeCallbacks(idleRunnable);
        }
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts only while the card is unfinished.
        if (NotNull.isNotNull(handler) && !scratchFinished) {
            handler.removeCallbacks(idleRunnable);
            handler.postDelayed(idleRunnable, 1000);
        }
    }

    /**
     * 随机生成 count 个不重复的、取值在 [0, m) 内的整数
     *
     * @param count 需要的个数
     * @param m     取值上限（不含）
     * @return 随机下标数组
     */
    public static int[] randomIndices(int count, int m) {
        // Draws without replacement from the list 0 to m-1: each step picks a random position
        // among the m - j values left and removes it. E.g. count 2, m 3: pick 1 gives 1 and leaves
        // [0, 2], then pick 1 gives 2, so the result is {1, 2}. A count above m makes nextInt
        // receive 0 or less and throw IllegalArgumentException.
        Random rand = new Random();
        List<Integer> value = new ArrayList<Integer>();
        int k = 0;
        int[] result = new int[count];

        for (int i = 0; i < m; i++) {
            value.add(i);
        }

        for (int j = 0; j < count; j++) {
            k = rand.nextInt(m - j);
            result[j] = value.get(k);
            // remove(int) removes by position, not by the Integer value.
            value.remove(k);
        }
        return result;
    }


    /**
     * 请求激励视频
     */
    public final void loadRewardVideo() {

        // The ad is shown as soon as it loads rather than kept for later, so each call leads to at
        // most one showing.
        final AdSlot adSlot = AdManager.buildRewardVideoSlot(this, "YOUR_REWARD_VIDEO_CODE_ID", 0L);
        AdManager.getAdNative(AHGuaJiangActivity.this).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A load failure is only logged; the scratch screen stays usable.
                Logger.debug("激励视频加载失败 code = " + code + ",  mess = " + message);

            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Logger.debug("激励视频加载成功");
                rewardVideoAd = ad;

                if (rewardVideoAd != null) {
                    rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                        @Override
                        public void onAdShow() {

                            Logger.info("ad  onAdShow", new Object[0]);
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            Logger.info("ad  onAdVideoBarClick", new Object[0]);
                        }

                        @Override
                        public void onAdClose() {
                            Logger.info("ad  onAdClose", new Object[0]);
                            // Storing 1 makes showVideoTipIfNeeded skip until the next completed
                            // card writes -1 again.
                            SpUtils.putInt(AHGuaJiangActivity.this, "gua_card_video_had_show", 1);
                        }

                        @Override
                        public void onVideoComplete() {
                            Logger.info("ad  onVideoComplete", new Object[0]);
                        }

                        @Override
                        public void onVideoError() {
                            Logger.info("ad  onVideoError", new Object[0]);
                        }

                        @Override
                        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                            Logger.info("ad  onRewardVerify   rewardVerify =  " + rewardVerify + ",  rewardAmount = " + rewardAmount + ",  rewardName = " + rewardName, new Object[0]);
                        }

                        @Override
                        public void onSkippedVideo() {
                            Logger.info("ad  onSkippedVideo", new Object[0]);
                        }
                    });
                    // Shown right after loading, with this activity as host.
                    rewardVideoAd.showRewardVideoAd(AHGuaJiangActivity.this);
                }


            }

            /**
             * 视频缓存完成的回调
             */
            @Override
            public void onRewardVideoCached() {
                Logger.debug("激励视频缓存成功");
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request 100, including a cancellation with null data, is forwarded as
        // result code 100 before finishing.
        if (requestCode == 100) {
            allMoney.setVisibility(View.VISIBLE);
            ivFinger.setVisibility(View.GONE);
            handler.removeCallbacks(idleRunnable);
            setResult(100, data);
            finish();
        }

    }

    @Override
    public void onBackPressed() {
        // Same gate as the close button: back only works once the card is fully scratched.
        if (allFinished) {
            finish();
        } else {
            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.toast_tip_layout, null);
            TextView tvTip = view.findViewById(R.id.tv_tip);
            tvTip.setText("还有卡片没有刮完");
            Toast toastStart = new Toast(getApplicationContext());
            toastStart.setView(view);
            toastStart.setGravity(Gravity.CENTER, 0, 0);
            toastStart.show();
        }
    }



}
