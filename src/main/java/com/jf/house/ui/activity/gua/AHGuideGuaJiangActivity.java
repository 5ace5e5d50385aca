/*
 * Runs a one-screen scratch-card tutorial: a reward tip dialog opens first, a grid of nine icons
 * sits under a scratch layer, and a pointing-finger hint appears when the user stays idle. The
 * hint is a self-reposting Runnable on the activity's Handler that counts seconds in
 * elapsedSeconds. Touches, lifecycle callbacks and the tip dialog's confirm button stop, restart
 * or reset that count. When the scratch view reports completion, the money panel hides and a claim
 * dialog opens; closing it opens the login screen and ends this activity.
 */
package com.jf.house.ui.activity.gua;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jf.commonlibs.utils.NotNull;
import com.jf.commonlibs.utils.StatusBarUtil;
import com.jf.commonlibs.widgets.ScratchView;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.main.GuaListEntity;
import com.jf.house.ui.activity.login.AHLoginActivity;
import com.jf.house.ui.adapter.main.AHGXBGuaListAdapter;
import com.jf.house.ui.widgets.GetItNowDialog;
import com.jf.house.ui.widgets.RewardTipDialog;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.ArmsUtils;
import core.app.ui.base.BaseActivity;
import logging.core.Logger;

import java.util.ArrayList;
import java.util.List;

public class AHGuideGuaJiangActivity extends BaseActivity {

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
    @BindView(R.id.all_money)
    public AutoLinearLayout allMoney;
    @BindView(R.id.all_tip)
    public AutoLinearLayout allTip;

    /**
     * One drawable per grid cell, in array order; setupGrid makes one entity per entry, so this
     * length (nine) sets the cell count. jf_gua_zhuanshi sits at positions 1, 4 and 8.
     */
    public int[] iconIds = new int[]{
            R.mipmap.jf_bql,
            R.mipmap.jf_gua_zhuanshi,
            R.mipmap.jf_dangao,
            R.mipmap.jf_gua_dangao,
            R.mipmap.jf_gua_zhuanshi,
            R.mipmap.jf_hanbao,
            R.mipmap.jf_tangguo,
            R.mipmap.jf_shutiao,
            R.mipmap.jf_gua_zhuanshi};

    public RewardTipDialog rewardTipDialog;

    public Handler handler;//刮取引导任务消息队列的handler
    public GetItNowDialog getItNowDialog;//奖励弹窗

    /**
     * Counts fingerHintTask runs since the last reset; a touch-down on the finger or on the
     * scratch area puts it back to zero.
     */
    public int elapsedSeconds = 0;//更新时间
    public Runnable fingerHintTask = new Runnable() {
        @Override
        public void run() {
            elapsedSeconds++;
            // Example: posted with a 1000 ms delay from zero, the task runs at about 1, 2, 3 and 4
            // seconds; the fourth run makes the count 4 > 3, so the finger shows after about four
            // idle seconds.
            if (elapsedSeconds > 3) {
                if (NotNull.isNotNull(ivFinger)) {
                    ivFinger.setVisibility(View.VISIBLE);
                }
            }
            // Reposts itself every second whatever the count, so it keeps running until
            // removeCallbacks is called, and the finger stays visible once shown.
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.jf_ac_guajiang_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtil.setTranslucentStatus(this);
        // The dialog opens before handler exists; its confirm callback null-checks handler before
        // posting.
        showRewardDialog();
        ivFinger.setVisibility(View.GONE);
        ivClose.setVisibility(View.GONE);
        //初始化handler
        handler = new Handler();
        setupGrid();
        /*刮刮卡逻辑*/
        scratchView.setMaskColor(Color.parseColor("#00000000"));
        scratchView.setEraserSize(180);
        scratchView.setWatermark(R.mipmap.jf_gua_mask);
        //注册监听
        scratchView.setEraseStatusListener(new ScratchView.EraseStatusListener() {
            @Override
            public void onCompleted(View view) {//刮开完成
                try {
                    Logger.tag("onCompleted").debug("onCompleted");
                    scratchView.clear();
                    //刮开后隐藏手指指引
                    if (NotNull.isNotNull(ivFinger)) {
                        ivFinger.setVisibility(View.GONE);
                    }
                    //清除回调
                    handler.removeCallbacks(fingerHintTask);
                    if (NotNull.isNotNull(allMoney)) {
                        allMoney.setVisibility(View.GONE);
                    }
                    //弹出立即领取
                    if (null == getItNowDialog) {
                        getItNowDialog = new GetItNowDialog(AHGuideGuaJiangActivity.this);
                    }
                    //关闭回调
                    getItNowDialog.setCloseListener(new GetItNowDialog.OnCloseListener() {
                        @Override
                        public void onClose() {
                            //跳转到登录页面
                            ArmsUtils.startActivity(AHLoginActivity.class);
                            // Finishing right after starting login means Back does not return to
                            // the finished tutorial.
                            AHGuideGuaJiangActivity.this.finish();
                        }
                    });
                    getItNowDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onProgress(int percent) {
                // The first progress report hides the tip panel, so it disappears as soon as
                // scratching starts.
                if (NotNull.isNotNull(allTip)) {
                    allTip.setVisibility(View.GONE);
                }
                // Beyond 75 percent erased, the whole layer is cleared at once instead of making
                // the user erase the rest.
                if (percent > 75) {
                    if (NotNull.isNotNull(scratchView)) {
                        Logger.tag("percent").debug(percent + "");
                        scratchView.clear();
                    }
                }
            }
        });

        //点击手指 重置计时并隐藏手指
        ivFinger.setOnTouchListener((view, motionEvent) -> {
            int action = motionEvent.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                elapsedSeconds = 0;
                ivFinger.setVisibility(View.GONE);
            }
            return false;
        });
        //点击刮开块 停止刮奖引导指定任务
        scratchView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = motionEvent.getAction();
                // On down, the hint stops while the user scratches; on up, it restarts one second
                // later with a count of zero.
                if (action == MotionEvent.ACTION_DOWN) {
                    elapsedSeconds = 0;
                    ivFinger.setVisibility(View.GONE);
                    handler.removeCallbacks(fingerHintTask);
                } else if (action == MotionEvent.ACTION_UP) {
                    //开启刮奖引导指定任务
                    handler.postDelayed(fingerHintTask, 1000);
                }
                // Returning false lets ScratchView still receive the touch and erase.
                return false;
            }
        });

    }

    @Override
    public void onPause() {
        // Stops the ticking while the activity is not in the foreground.
        if (NotNull.isNotNull(handler)) {
            handler.removeCallbacks(fingerHintTask);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the hint only while the tip dialog is hidden and no claim dialog has been
        // created. Removing before posting keeps a single copy queued; two copies would double the
        // count rate.
        if (NotNull.isNotNull(handler) && !rewardTipDialog.isShowing() && getItNowDialog == null) {
            handler.removeCallbacks(fingerHintTask);
            handler.postDelayed(fingerHintTask, 1000);
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @OnClick({R.id.iv_close, R.id.tv_question})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_question:
                // Tapping the question text shows the tip dialog again.
                showRewardDialog();
                break;
        }
    }

    /**
     * 配置网格视图
     */
    public final void setupGrid() {
        List<GuaListEntity> guaEntities = new ArrayList<>();
        for (int i = 0; i < iconIds.length; i++) {
            GuaListEntity entity = new GuaListEntity();
            entity.iconId = iconIds[i];
            guaEntities.add(entity);
        }

        AHGXBGuaListAdapter guaListAdapter = new AHGXBGuaListAdapter(AHGuideGuaJiangActivity.this, guaEntities);
        gvContent.setAdapter(guaListAdapter);
    }

    public final void showRewardDialog() {
        // Built and given its listener only once; later calls just show the same dialog again.
        if (rewardTipDialog == null) {
            rewardTipDialog = new RewardTipDialog(AHGuideGuaJiangActivity.this, "1元", 1);
            rewardTipDialog.setListener(new RewardTipDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    // On confirm, the finger image is loaded with Glide using the application
                    // context, then the hint task is restarted from a single queued copy.
                    if (ivFinger != null) {
                        GlideArms.with(getApplicationContext())
                                .load(R.mipmap.jf_gua_finger)
                                .into(ivFinger);
                    }
                    if (handler != null) {
                        handler.removeCallbacks(fingerHintTask);
                        handler.postDelayed(fingerHintTask, 1000);
                    }
                }
            });
        }
        rewardTipDialog.show();
    }

}
