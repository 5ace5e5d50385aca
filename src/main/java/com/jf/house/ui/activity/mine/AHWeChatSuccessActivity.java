/*
 * Runs the page shown after a WeChat reward, driven by WXPresenter callbacks. initData registers
 * this activity for the reward, recommended-task and red-packet callbacks, builds the card list,
 * and then builds the TaskDialog. Building the card list also fires the red-packet and
 * novice-reward requests. The reward response fills the card list and the amount labels. The
 * reward button claims a recommended task, whose answer opens the dialog in onSuccess2. The
 * dialog's listener either leaves the page or claims another task. onDestroy posts
 * "wx_red_page_get" and dismisses the dialog.
 */
package com.jf.house.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jf.commonlibs.utils.StatusBarUtil;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.responseEntity.WXRewardResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.XWTaskResponseEntity;
import com.jf.house.mvp.presenter.mine.WXPresenter;
import com.jf.house.ui.adapter.main.AHRedPageSuccessAdapter;

import core.app.ui.base.BaseActivity;
import app.task.dialog.TaskDialog;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 微信成功页面
 */
public class AHWeChatSuccessActivity extends BaseActivity implements WXPresenter.RewardCallback , WXPresenter.RecommendTaskCallback, WXPresenter.RedPacketCallback {
    @BindView(R.id.back_iv)
    public ImageView backIv;
    @BindView(R.id.jf_ac_reward_recycle)
    public RecyclerView jfAcRewardRecycle;
    @BindView(R.id.jf_ac_reward_btn)
    public TextView jfAcRewardBtn;
    @BindView(R.id.jf_ac_wx_reward_amount)
    public TextView jfAcWxRewardAmount;
    @BindView(R.id.label2)
    public TextView label2;
    @BindView(R.id.jf_ac_wx_card_num)
    public TextView jfAcWxCardNum;

    public WXPresenter presenter;
    /**
     * Shared with rewardCardAdapter. onSuccess edits this same list in place and then notifies the
     * adapter, so the adapter never needs replacing.
     */
    public List<WXRewardResponseEntity.RweardCard> rewardCards;
    public AHRedPageSuccessAdapter rewardCardAdapter;
    public TaskDialog rewardDialog;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.jf_ac_withdraw_success;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtil.setTranslucentStatus(this);
        presenter = new WXPresenter(this);
        presenter.setRewardCallback(this);
        presenter.setRecommendTaskCallback(this);
        presenter.setRedPacketCallback(this);
        initRewardRecycler();
        initRewardDialog();
    }

    /**
     * 查询微信红包奖励的回调
     */
    @Override
    public void onSuccess(WXRewardResponseEntity responseEntity) {
        // A null or empty card list leaves the earlier cards and count text untouched. The amount
        // and the gift label are still updated.
        if(responseEntity.cards!=null && responseEntity.cards.size()>0){
            rewardCards.clear();
            rewardCards.addAll(responseEntity.cards);
            rewardCardAdapter.notifyDataSetChanged();
            jfAcWxCardNum.setText("今日可用奖励卡 ("+responseEntity.cards.size()+"张)");
        }
        // The amount fields are printed as received, with no formatting.
        jfAcWxRewardAmount.setText("¥" + responseEntity.moeny);
        label2.setText("02. 获得新手礼包奖励【"+responseEntity.moeny_cards+"元】");
    }

    /** 新手红包到账: the amount shown comes from the novice reward. */
    @Override
    public void onSuccess(String path) {
    }

    /**
     * 领取奖励卡任务的回调
     */
    @Override
    public void onSuccess2(XWTaskResponseEntity responseEntity) {
        // The same dialog instance is reused for each claimed task and refilled with the latest
        // response.
        rewardDialog.setResponse(responseEntity);
        rewardDialog.show();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }


    @Override
    public void onFailure(String s, String title, String errorMessage) {

    }

    @Override
    public void onDestroy() {
        // Posted before the dialog is dismissed and before super.onDestroy. The tag and the
        // payload are the same string.
        EventBus.getDefault().post("wx_red_page_get","wx_red_page_get");
        if(rewardDialog!=null){
            rewardDialog.dismiss();
            rewardDialog = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.back_iv, R.id.jf_ac_reward_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                closePage();
                break;
            case R.id.jf_ac_reward_btn:
                // The result arrives in onSuccess2, which opens the reward dialog.
                presenter.claimRecommendTask();
                break;
        }
    }

    public final void closePage() {
        finish();
    }

    /**
     * 初始化微信红包奖励卡片的recycler
     */
    public final void initRewardRecycler() {
        // The list and adapter exist before the requests below, so onSuccess can fill them
        // whenever the reward answer arrives.
        rewardCards = new ArrayList<>();
        rewardCardAdapter = new AHRedPageSuccessAdapter(R.layout.recycle_reward_card_item,rewardCards);
        // The list's own vertical scrolling is switched off by the overridden manager.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        jfAcRewardRecycle.setLayoutManager(linearLayoutManager);
        jfAcRewardRecycle.setAdapter(rewardCardAdapter);
        // Both requests go out only after the adapter is attached.
        presenter.requestRedPacket();
        presenter.requestNoviceReward();
    }

    /**
     * 初始化领取奖励卡的弹框dialog
     */
    public final void initRewardDialog() {
        rewardDialog = new TaskDialog(this);
        rewardDialog.setListener(new TaskDialog.TaskDialogListener() {
            @Override
            public void onCloseRequested() {
                // "go_to_mine" is posted before the page closes. onDestroy then adds its own
                // "wx_red_page_get" event.
                EventBus.getDefault().post("go_to_mine","go_to_mine");
                closePage();
            }

            @Override
            public void onTaskStarted(XWTaskResponseEntity response) {
                // The dialog is dismissed before finishing, and onDestroy dismisses it again only
                // if it is still referenced.
                rewardDialog.dismiss();
                closePage();
            }

            @Override
            public void onChangeTask() {
                // Refreshes the red-packet data and claims another task. The new task reopens the
                // dialog through onSuccess2.
                presenter.requestRedPacket();
                presenter.claimRecommendTask();
            }
        });
    }
}
