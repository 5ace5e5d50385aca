/*
 * Drives an invite-friends screen. initData asks InvitePresenter for the main invite data, and
 * showNewMain fills the counters, a five-column member grid and the fields (allow, rule, qrUrl,
 * shareInfo) that later clicks read. Once five members have joined, the main button asks the
 * presenter for the group reward instead of opening the share sheet; the reply arrives in
 * showNewReward and ends in a success dialog that closes the screen. Users without allow are sent
 * to the new-user page. The share sheet's two options go through onClick, which shares text to
 * WeChat or opens AHNewInviteShareActivity with the QR URL.
 */
package com.jf.house.ui.activity.invite;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jf.commonlibs.utils.ShareUtil;
import com.jf.commonlibs.utils.StatusBarUtil;
import com.jf.commonlibs.utils.ToastUtil;
import com.jf.commonlibs.utils.YMEvent;
import com.jf.commonlibs.widgets.BottomDialog;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.invite.InviteNewMainEntity;
import com.jf.house.mvp.model.entity.invite.InviteNewRewardEntity;
import com.jf.house.mvp.presenter.inivte.InvitePresenter;
import com.jf.house.ui.activity.mine.AHNewUserPageActivity;
import com.jf.house.ui.adapter.invite.AHNewInviteUserAdapter;
import com.jf.house.ui.widgets.InviteFriendSuccessDialog;

import core.app.ui.base.BaseActivity;
import app.task.dialog.InviteRuleAdDialog;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class AHNewInviteActivity extends BaseActivity implements View.OnClickListener, InvitePresenter.NewMainView, InvitePresenter.NewRewardView {
    @BindView(R.id.jf_new_invite_title_back)
    public ImageView jfNewInviteTitleBack;
    @BindView(R.id.jf_new_invite_rule)
    public TextView jfNewInviteRule;
    @BindView(R.id.jf_new_invite_tips_img)
    public ImageView jfNewInviteTipsImg;
    @BindView(R.id.jf_new_invite_join_num)
    public TextView jfNewInviteJoinNum;
    @BindView(R.id.jf_new_invite_join_redpage)
    public TextView jfNewInviteJoinRedpage;
    @BindView(R.id.jf_new_invite_user_recycleview)
    public RecyclerView jfNewInviteUserRecycleview;
    @BindView(R.id.jf_new_invite_txt_btn)
    public TextView jfNewInviteTxtBtn;
    @BindView(R.id.jf_new_invite_lingqu_redpager_img)
    public ImageView jfNewInviteLingquRedpagerImg;

    /**
     * Number of real members from the last showNewMain; at 5 or more the main button claims the
     * reward instead of sharing.
     */
    public int groupCount = 0;
    public String rule;
    public String qrUrl;
    public List<InviteNewMainEntity.Groups> groups;
    public InviteNewMainEntity.ShareInfo shareInfo;
    /**
     * False until showNewMain sets it, so clicks before the data arrives take the not-eligible
     * path.
     */
    public boolean allow;

    public TextView shareWeixinText;
    public TextView shareHaibaoText;
    public InviteRuleAdDialog ruleDialog;

    public BottomDialog shareDialog;

    public InviteFriendSuccessDialog successDialog;

    public AHNewInviteUserAdapter adapter;
    public InvitePresenter presenter;

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtil.setTranslucentStatus(this);

        // The presenter answers through showNewMain, showNewReward and showError, so both views
        // are registered before loadNewMain starts the request.
        presenter = new InvitePresenter(this);
        presenter.setNewMainView(this);
        presenter.setNewRewardView(this);
        presenter.loadNewMain();


        // initRecycler creates groups and adapter, which showNewMain appends to and refreshes;
        // initShareDialog builds the sheet whose buttons call onClick.
        initRecycler();
        initShareDialog();
    }


    @Override
    public void showNewMain(InviteNewMainEntity data) {
        jfNewInviteJoinNum.setText("已有" + data.join + "人参与");
        jfNewInviteJoinRedpage.setText(data.residue + "");
        // data.groups must be non-null; its size decides both the button label and how many empty
        // cells are added below.
        groupCount = data.groups.size();
        if (groupCount < 5) {
            jfNewInviteTxtBtn.setText("邀请好友");
        } else {
            jfNewInviteTxtBtn.setText("领取奖励");
        }
        groups.addAll(data.groups);
        // 不足5人时用空位补齐
        for (int i = 0; i < 5 - groupCount; i++) {
            groups.add(new InviteNewMainEntity.Groups());
        }
        adapter.setShowTip(data.allow);
        adapter.notifyDataSetChanged();

        allow = data.allow;
        rule = data.rule;
        qrUrl = data.qr_url;
        shareInfo = data.share_info;
    }

    @Override
    public void showNewReward(InviteNewRewardEntity data) {
        YMEvent.onEvent(this, "new_invite_reward_money_success",
                "新邀请好友_领取奖励成功");
        // Created once and reused; the listener is replaced on every reward.
        if (successDialog == null) {
            successDialog = new InviteFriendSuccessDialog(this);
        }
        // Both buttons dismiss the dialog and finish this screen; onUse also posts the
        // "go_to_cash_page" event, with that same string as payload and tag.
        successDialog.setListener(new InviteFriendSuccessDialog.InviteActionListener() {
            @Override
            public void onClose() {
                successDialog.dismiss();
                finish();
            }

            @Override
            public void onUse() {
                successDialog.dismiss();
                finish();
                EventBus.getDefault().post("go_to_cash_page", "go_to_cash_page");
            }
        });
        successDialog.setRedpagerMoney("¥" + data.money);
        successDialog.setCardReward(data.moeny_cards);
        // Only the first card is shown, and the card fields are left untouched when the list is
        // empty.
        if (data.cards.size() > 0) {
            InviteNewRewardEntity.Cards firstCard = data.cards.get(0);
            successDialog.setCardMoney("¥" + firstCard.amount);
            successDialog.setCardName(firstCard.name);
            successDialog.setCardDesc(firstCard.desc);
        }
        successDialog.show();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void showError(String code, String message, String desc) {
        // Only desc is shown; code and message are not used.
        ToastUtil.makeText(this, "", desc);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.jf_ac_new_invite_layout;
    }

    @OnClick({R.id.jf_new_invite_title_back,
            R.id.jf_new_invite_rule,
            R.id.jf_new_invite_txt_btn,
            R.id.jf_new_invite_lingqu_redpager_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jf_new_invite_title_back:
                finish();
                break;
            case R.id.jf_new_invite_rule:
                if (ruleDialog == null) {
                    ruleDialog = new InviteRuleAdDialog(this);
                }
                // rule comes from showNewMain and is null until that data arrives.
                ruleDialog.setRuleText(rule);
                ruleDialog.show();
                break;
            case R.id.jf_new_invite_txt_btn:
                // Three outcomes: not allowed sends the user to the new-user page and closes this
                // one; allowed with fewer than five members opens the share sheet; allowed with
                // five or more requests the reward, answered in showNewReward.
                if (allow) {
                    if (groupCount < 5) {
                        // After initData, shareDialog already holds the sheet built by
                        // initShareDialog, so this reuses that configured dialog.
                        if (shareDialog == null) {
                            shareDialog = new BottomDialog(this);
                        }
                        shareDialog.show();
                    } else {
                        presenter.loadGroupReward();
                        YMEvent.onEvent(AHNewInviteActivity.this, "new_invite_reward_money_interface",
                                "新邀请好友_调用领取奖励接口");
                    }
                } else {
                    ToastUtil.makeText(this, "请先完成新人任务", "");
                    ArmsUtils.startActivity(AHNewUserPageActivity.class);
                    finish();
                }
                break;
            case R.id.jf_new_invite_lingqu_redpager_img:
                // The red-packet image opens the share sheet whenever allowed, whatever the member
                // count.
                if (allow) {
                    if (shareDialog == null) {
                        shareDialog = new BottomDialog(this);
                    }
                    shareDialog.show();

                } else {
                    ToastUtil.makeText(this, "请先完成新人任务", "");
                    ArmsUtils.startActivity(AHNewUserPageActivity.class);
                    finish();
                }
                break;
        }
    }

    /**
     * Receives clicks from the two share-sheet options wired in initShareDialog, not from the
     * activity layout.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.new_invite_share_weixin:
                if (shareDialog != null) {
                    shareDialog.dismiss();
                }
                // shareInfo is set only by showNewMain; the shared text is the tips text followed
                // directly by the URL with no separator.
                ShareUtil.shareTextToWX(this, shareInfo.tips + shareInfo.url);
                YMEvent.onEvent(this, "new_invite_share_wx", "新邀请好友_微信分享");
                break;
            case R.id.new_invite_share_haibao:
                if (shareDialog != null) {
                    shareDialog.dismiss();
                }
                // qrUrl is loaded by AHNewInviteShareActivity as the poster image to share or
                // save.
                AHNewInviteShareActivity.start(this, qrUrl);
                YMEvent.onEvent(this, "new_invite_share_haibao", "新邀请好友_海报分享");
                break;
        }
    }

    public final void initRecycler() {
        groups = new ArrayList<>();
        adapter = new AHNewInviteUserAdapter(R.layout.recycle_new_invite_user_item, groups);
        // Five columns match the five-cell padding in showNewMain.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        jfNewInviteUserRecycleview.setLayoutManager(layoutManager);
        jfNewInviteUserRecycleview.setAdapter(adapter);
    }

    public final void initShareDialog() {
        shareDialog = new BottomDialog(this, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.jf_new_invite_share_dialog, null);
        shareWeixinText = view.findViewById(R.id.new_invite_share_weixin);
        shareWeixinText.setOnClickListener(this);
        shareHaibaoText = view.findViewById(R.id.new_invite_share_haibao);
        shareHaibaoText.setOnClickListener(this);
        shareDialog.setContentView(view);
    }
}
