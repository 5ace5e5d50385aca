/*
 * Screen that shows progress toward a task goal, a recommended game task and a cash-out button.
 * initData creates a MainPresenter and a WXPresenter and registers this activity as the callback
 * for both. It then loads the sign detail, which onResume loads again, and prefetches a
 * recommended task. Sign detail results reach bindTaskProgress, which fills the done/total
 * counter, the task slots and the button action. Recommended task results reach onSuccess2, where
 * the shared waitingForTask flag decides whether the task opens the reward dialog or fills the
 * game panel. Once the goal is met, the button claims the reward, and success shows a full-screen
 * dialog that closes the screen.
 */
package com.jf.house.ui.activity.main;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jf.commonlibs.utils.NotNull;
import com.jf.commonlibs.widgets.BottomDialog;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.main.LoginInfoEntity;
import com.jf.house.mvp.model.entity.main.RewardCardEntity;
import com.jf.house.mvp.model.entity.main.SignDetailEntity;
import com.jf.house.mvp.model.entity.responseEntity.XWTaskResponseEntity;
import com.jf.house.mvp.presenter.main.MainPresenter;
import com.jf.house.mvp.presenter.mine.WXPresenter;
import com.jf.house.ui.activity.AHH5DuoYouWebInfoActivity;
import com.jf.house.ui.activity.AHH5WebInfoActivity;
import com.jf.house.ui.activity.mine.AHDrawMoneyActivity;
import com.umeng.analytics.MobclickAgent;

import core.app.ui.base.BaseActivity;
import app.task.dialog.TaskDialog;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.ArmsUtils;
import app.core.feature.util.SpUtils;
import androidx.core.content.ContextCompat;

import java.util.List;

import org.simple.eventbus.EventBus;

public class AHMainWithdrawActivity extends BaseActivity implements MainPresenter.MineCallback, WXPresenter.RecommendTaskCallback {

    @BindView(R.id.iv_back) public ImageView ivBack;
    @BindView(R.id.tv_title) public TextView tvTitle;
    @BindView(R.id.tv_other) public TextView tvOther;
    @BindView(R.id.tv_task_count) public TextView tvTaskCount;
    @BindView(R.id.iv_m_1) public ImageView ivM1;
    @BindView(R.id.iv_m_2) public ImageView ivM2;
    @BindView(R.id.iv_m_3) public ImageView ivM3;
    @BindView(R.id.v_m_1) public View vM1;
    @BindView(R.id.v_l_1) public View vL1;
    @BindView(R.id.v_m_2) public View vM2;
    @BindView(R.id.v_l_2) public View vL2;
    @BindView(R.id.v_m_3) public View vM3;
    @BindView(R.id.tv_1) public TextView tv1;
    @BindView(R.id.tv_2) public TextView tv2;
    @BindView(R.id.tv_3) public TextView tv3;
    @BindView(R.id.iv_m_4) public ImageView ivM4;
    @BindView(R.id.iv_m_5) public ImageView ivM5;
    @BindView(R.id.v_m_4) public View vM4;
    @BindView(R.id.v_m_l_4) public View vML4;
    @BindView(R.id.v_m_5) public View vM5;
    @BindView(R.id.tv_4) public TextView tv4;
    @BindView(R.id.tv_5) public TextView tv5;
    @BindView(R.id.tv_get_cash_bt) public TextView tvGetCashBt;

    @BindView(R.id.iv_game_icon) public ImageView ivGameIcon;
    @BindView(R.id.tv_game_name) public TextView tvGameName;
    @BindView(R.id.tv_game_desc) public TextView tvGameDesc;
    @BindView(R.id.tv_game_play) public TextView tvGamePlay;
    @BindView(R.id.tv_game_change) public TextView tvGameChange;

    @BindView(R.id.tv_rule) public TextView tvRule;

    /**
     * Created in initData; it loads the sign detail, claims the reward and reports both results
     * through the MineCallback methods below.
     */
    public MainPresenter presenter;
    /**
     * Created in initData; it fetches recommended tasks and owns the loading indicator that this
     * class shows and hides around those requests.
     */
    public WXPresenter wxPresenter;
    /**
     * Built by initRewardDialog and shown only from onSuccess2 when waitingForTask is true.
     */
    public TaskDialog rewardDialog;


    @Override
    public void initData(Bundle savedInstanceState) {
        presenter = new MainPresenter(this);
        wxPresenter = new WXPresenter(this);

        // Both callbacks are registered before the first requests below, so those responses
        // already reach this activity.
        wxPresenter.setRecommendTaskCallback(this);

        presenter.setMineCallback(this);
        presenter.loadSignDetail();
        //预加载任务数据
        wxPresenter.claimRecommendTask();

        initRewardDialog();
    }

    /**
     * The listener ties the dialog to this screen. Closing it posts an event and finishes the
     * activity, and starting a task only dismisses it. Changing the task requests a new one while
     * waitingForTask is still true, so onSuccess2 loads that task into the same dialog.
     */
    public final void initRewardDialog() {
        this.rewardDialog = new TaskDialog(this);
        rewardDialog.setListener(new TaskDialog.TaskDialogListener() {
            @Override
            public void onCloseRequested() {
                // Posts the string under the same tag, so subscribers registered for that tag are
                // notified before this screen finishes.
                EventBus.getDefault().post("go_to_mine", "go_to_mine");
                finish();
            }

            @Override
            public void onTaskStarted(XWTaskResponseEntity entity) {
                rewardDialog.dismiss();
            }

            @Override
            public void onChangeTask() {
                wxPresenter.showLoading();
                wxPresenter.claimRecommendTask();
            }
        });
    }

    @Override
    public void onSignDetailLoaded(SignDetailEntity entity) {
        bindTaskProgress(entity);
    }

    @Override
    public void onFailure(String errorCode, String errorMsg, String tips) {

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public void onSuccess2(XWTaskResponseEntity entity) {
        if (waitingForTask) {
            rewardDialog.setResponse(entity);
            rewardDialog.show();
        } else {
            wxPresenter.hideLoading();
            bindGameAd(entity);
        }
    }

    @Override
    public void onRewardCardsLoaded(List<RewardCardEntity> responseEntity) {

    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.jf_ac_main_withdraw_layout;
    }

    /**
     * Listeners are replaced on each call, so both buttons always act on the latest entity.
     * Returns early once the binding has nulled the views, for example when a result arrives after
     * unbind.
     */
    public final void bindGameAd(final XWTaskResponseEntity entity) {
        if (this.tvGameName == null || this.tvGameDesc == null) {
            return;
        }
        tvGameName.setText(entity.ad_info.adname);
        tvGameDesc.setText(entity.ad_info.intro);
        GlideArms.with(this).load(entity.ad_info.imgurl).into(ivGameIcon);
        tvGamePlay.setOnClickListener(view -> {
            MobclickAgent.onEvent(AHMainWithdrawActivity.this, "withdraw_play_game","一元提现_立即试玩");
            Intent intent;
            // Source 0 opens AHH5WebInfoActivity and any other value opens
            // AHH5DuoYouWebInfoActivity. Both get the ad link as "url" and the ad id as "adid".
            if (entity.ad_info.source == 0) {
                intent = new Intent(AHMainWithdrawActivity.this, AHH5WebInfoActivity.class);
            } else {
                intent = new Intent(AHMainWithdrawActivity.this, AHH5DuoYouWebInfoActivity.class);
            }
            intent.putExtra("url", entity.ad_info.adlink);
            intent.putExtra("adid", entity.ad_info.adid);
            ArmsUtils.startActivity(intent);
        });
        tvGameChange.setOnClickListener(view -> {
            wxPresenter.showLoading();
            // Cleared before the request so that the new task fills this panel rather than the
            // reward dialog.
            waitingForTask = false;
            wxPresenter.claimRecommendTask();
        });
    }

    /**
     * Runs on every sign detail load, including each onResume, so the listeners set here replace
     * the earlier ones. With done_num 2 and total_num 5 the counter shows "2/5", and the button
     * requests a task for the dialog. At 5/5 the button claims the reward instead.
     */
    public final void bindTaskProgress(SignDetailEntity entity) {
        try {
            ivBack.setOnClickListener(view -> finish());
            tvOther.setOnClickListener(v-> showWithdrawSelectDialog());
            tvTaskCount.setText(entity.done_num + "/" + entity.total_num);
            if (entity.done_num < entity.total_num) {
                tvGetCashBt.setText("");
                tvGetCashBt.setOnClickListener(view -> {
                    waitingForTask = true;
                    wxPresenter.claimRecommendTask();
                });
            } else {
                tvGetCashBt.setText("");
                tvGetCashBt.setOnClickListener(view -> {
                    MobclickAgent.onEvent(AHMainWithdrawActivity.this, "withdraw_get_cash","一元提现_提现一元按钮");
                    presenter.claimSpeedyRewardStatus();
                });
            }

            // Each finished entry i marks its slot, looked up by findViewByName with the name (i +
            // 1). The slot gets the entry's image and a red point, and a red line where that
            // lookup finds a view.
            for (int i = 0; i < entity.done_list.size(); i++) {
                ImageView view1 = (ImageView) ArmsUtils.findViewByName(AHMainWithdrawActivity.this, this, (i + 1) + "");
                View view2 = ArmsUtils.findViewByName(this, this, (i + 1) + "");
                View view3 = ArmsUtils.findViewByName(this, this, (i + 1) + "");
                TextView view4 = (TextView) ArmsUtils.findViewByName(this, this, (i + 1) + "");
                GlideArms.with(this).load(entity.done_list.get(i).imgurl).into(view1);
                view2.setBackground(ContextCompat.getDrawable(this, R.drawable.jf_bg_point_red));
                if (view3 != null) {
                    view3.setBackgroundColor(ContextCompat.getColor(this, R.color.colorTextRed));
                }
                view4.setText("");
            }

            // Remaining slots are counted down from 5. With done 2 and total 5, i runs 0 to 2 and
            // slots 5, 4 and 3 become tappable, each requesting a task for the dialog.
            for (int i = 0; i < entity.total_num - entity.done_num; i++) {
                ImageView view1 = (ImageView) ArmsUtils.findViewByName(AHMainWithdrawActivity.this, this, (5 - i) + "");
                if (NotNull.isNotNull(view1)) {
                    view1.setOnClickListener(view -> {
                        waitingForTask = true;
                        wxPresenter.claimRecommendTask();
                    });
                }
            }

            // Falls back to an empty string when the entity has no tips.
            tvRule.setText(NotNull.isNotNull(entity.tips) ? entity.tips : "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes the next recommended task result. True sends it to the reward dialog, and false sends
     * it to the game panel. It starts false, so the task prefetched in initData fills the panel.
     */
    public boolean waitingForTask = false;
    @Override
    public void onSpeedyRewardResult(boolean isSuccess) {
        // On success it logs an analytics event and shows the full-screen dialog. Otherwise it
        // shows a toast through ArmsUtils.makeText.
        if (isSuccess) {
            MobclickAgent.onEvent(AHMainWithdrawActivity.this, "withdraw_get_cash_success","一元提现_成功提现弹窗");
            showRewardDialog();
        } else {
            ArmsUtils.makeText(this, "");
        }
    }

    @Override
    public void onGameGoldReceived(long gold) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads progress, so tasks finished while another screen was on top show up when the
        // user returns.
        presenter.loadSignDetail();
    }

    /**
     * The dialog is shown before its content is set, and the content is sized to the full display
     * width and height. Its button dismisses the dialog and then finishes this activity.
     */
    public final void showRewardDialog() {
        try {
            Dialog dlg = new Dialog(AHMainWithdrawActivity.this, R.style.DialogTheme);
            dlg.show();
            View inflate = LayoutInflater.from(AHMainWithdrawActivity.this).inflate(R.layout.jf_dlg_speedy_reward,null);

            TextView btn = inflate.findViewById(R.id.tv_btn);
            btn.setOnClickListener(view -> {
                dlg.dismiss();
                finish();
            });

            WindowManager m = getWindowManager();
            Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
            int width = d.getWidth();
            int height = d.getHeight();
            dlg.setContentView(inflate, new ViewGroup.LayoutParams(width, height));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bottom sheet whose submit button opens AHDrawMoneyActivity. Close only dismisses it.
     */
    public final void showWithdrawSelectDialog() {
        final BottomDialog dialog = new BottomDialog(this,R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(this).inflate(R.layout.jf_ac_weixin_withdrawal_select, null);
        TextView sltClose = inflate.findViewById(R.id.jf_ac_select_close);
        TextView sltSubmit = inflate.findViewById(R.id.jf_ac_select_submit);
        sltClose.setOnClickListener(v-> dialog.dismiss());
        sltSubmit.setOnClickListener(v-> {
            Intent intent = new Intent(this, AHDrawMoneyActivity.class);
            // Reads the login info saved earlier under "login_user_info". It passes total_balance
            // as "account_balance" and total_income as "account_income".
            LoginInfoEntity userInfo = (LoginInfoEntity) SpUtils.getObject(this, "login_user_info");
            double earn = userInfo.total_balance;
            double expect_earn = userInfo.total_income;
            intent.putExtra("account_balance", earn);
            intent.putExtra("account_income", expect_earn);
            ArmsUtils.startActivity(intent);
            dialog.dismiss();
        });
        dialog.setContentView(inflate);
        dialog.show();
    }
}
