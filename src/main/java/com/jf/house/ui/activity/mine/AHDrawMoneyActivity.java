/*
 * Runs the withdrawal screen. It reads the balance and income from the launching intent and shows
 * six fixed amounts, one of which is selected at a time. It sends a withdraw request through
 * MinePresenter once a WeChat bind and a phone are stored in SpUtils. The activity registers
 * itself as the presenter's WxView and WithdrawView, so bind and withdraw results come back
 * through showWxBound, showWithdrawSuccess and onFailure. A WeChat login code arrives on the
 * EventBus tag "wx_code", and successful binds and withdrawals post to "refresh_user_info".
 * initData must run before any click or callback, since it creates the presenter and both dialogs.
 */
package com.jf.house.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jf.commonlibs.utils.NotNull;
import com.jf.commonlibs.utils.StatusBarUtil;
import com.jf.commonlibs.utils.StringUtils;
import com.jf.commonlibs.utils.WeChatUtil;
import com.jf.commonlibs.utils.YMEvent;
import com.jf.commonlibs.widgets.TipsDialog;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.main.LoginInfoEntity;
import com.jf.house.mvp.model.entity.responseEntity.MineWXResponseEntity;
import com.jf.house.mvp.presenter.mine.MinePresenter;
import com.jf.house.ui.activity.main.AHNewRewardYiYuanActivity;
import com.jf.house.ui.adapter.mine.DrawMoneyAdapter;

import core.app.ui.base.BaseActivity;
import app.news.model.ChannelItem;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import app.core.feature.util.SpUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Each view field below is filled by AHDrawMoneyActivity_ViewBinding and set back to null by its
 * unbind.
 */
public class AHDrawMoneyActivity extends BaseActivity implements MinePresenter.WxView, MinePresenter.WithdrawView {

    @BindView(R.id.jf_ac_withdrawal_acount)
    public TextView jfAcWithdrawalAcount;
    @BindView(R.id.jf_ac_withdrawal_modify_bind)
    public TextView jfAcWithdrawalModifyBind;
    @BindView(R.id.withdrawal_money_label)
    public TextView withdrawalMoneyLabel;
    @BindView(R.id.jf_ac_withdrawal_money_recycle)
    public RecyclerView jfAcWithdrawalMoneyRecycle;
    @BindView(R.id.withdrawal_act_label)
    public TextView withdrawalActLabel;
    @BindView(R.id.jf_ac_withdrawal_one_recycle)
    public RecyclerView jfAcWithdrawalOneRecycle;
    @BindView(R.id.withdrawal_layout)
    public LinearLayout withdrawalLayout;
    @BindView(R.id.jf_ac_withdrawal_submit)
    public TextView jfAcWithdrawalSubmit;
    @BindView(R.id.jf_ac_withdrawal_desc)
    public TextView jfAcWithdrawalDesc;
    @BindView(R.id.jf_ac_withdrawal_money_detail)
    public TextView jfAcWithdrawalMoneyDetail;
    @BindView(R.id.jf_ac_withdrawal_image_btn)
    public ImageView jfAcWithdrawalImageBtn;
    @BindView(R.id.jf_ac_withdrawal_record_btn)
    public TextView jfAcWithdrawalRecordBtn;
    @BindView(R.id.jf_ac_withdrawal_income)
    public TextView jfAcWithdrawalIncome;
    @BindView(R.id.jf_ac_withdrawal_balance)
    public TextView jfAcWithdrawalBalance;

    /**
     * The six fixed amounts in the grid; the item click listener keeps exactly one selected and
     * copies its count into selectedAmount.
     */
    public List<ChannelItem> moneyItems;
    public DrawMoneyAdapter moneyAdapter;
    /**
     * A single entry that opens the one-yuan activity page when tapped; it is never selected and
     * never changes selectedAmount.
     */
    public List<ChannelItem> oneYuanItems;
    public DrawMoneyAdapter oneYuanAdapter;

    /**
     * Starts from the intent extra and is replaced by the server's value after a successful
     * withdrawal; submitWithdraw compares it with selectedAmount.
     */
    public double balance;
    public double income;

    /**
     * Created in initUserInfo, so it is null until initData has run.
     */
    public MinePresenter presenter;
    public TipsDialog insufficientDialog;
    public TipsDialog successDialog;

    //选择的提现金额
    public int selectedAmount = 10;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.jf_ac_weixin_withdrawal;
    }

    /**
     * The order matters: initUserInfo builds the presenter that the click handlers and the
     * EventBus subscriber use, and both dialogs must exist before submitWithdraw or
     * showWithdrawSuccess reaches them.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtil.setTranslucentStatus(this);
        //初始化
        initUserInfo();
        initMoneyLists();
        initInsufficientDialog();
        initSuccessDialog();
    }

    /**
     * No dependency injection happens here; the presenter is built by hand in initUserInfo.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    /**
     * When no login info is stored, the nickname view is left at its layout's default visibility
     * and text.
     */
    public final void initUserInfo() {
        presenter=new MinePresenter(this);
        presenter.setWxView(this);
        presenter.setWithdrawView(this);
        LoginInfoEntity loginInfoEntity = (LoginInfoEntity) SpUtils.getObject(this, "login_user_info");
        if (loginInfoEntity != null){
            jfAcWithdrawalAcount.setVisibility(View.VISIBLE);
            jfAcWithdrawalAcount.setText(loginInfoEntity.nick_name);
        }

        // A missing extra gives 0, so every amount fails the balance check in submitWithdraw (0 <
        // 10) and the insufficient-funds dialog shows.
        balance = getIntent().getDoubleExtra("account_balance", 0);
        jfAcWithdrawalBalance.setText(StringUtils.getDoubleText(balance));

        income = getIntent().getDoubleExtra("account_income", 0);
        jfAcWithdrawalIncome.setText(StringUtils.getDoubleText(income));

        // The bind link is hidden only when the stored flag equals 1, which is the value
        // showWxBound writes; any other value shows it.
        jfAcWithdrawalModifyBind.setVisibility(SpUtils.getInt(this,"mine_bine_wx_success")==1?View.GONE:View.VISIBLE);
    }

    /**
     * 微信登录获取code，用于绑定微信
     */
    @Subscriber(tag = "wx_code")
    public void getWeChatCode(String code) {
        // The bind result comes back through showWxBound, or through onFailure with the bind_wx
        // path.
        presenter.bindWx(code);
    }

    @Override
    public void showWxBound(MineWXResponseEntity entity) {
        jfAcWithdrawalAcount.setText(entity.getNick_name());
        jfAcWithdrawalAcount.setVisibility(View.VISIBLE);
        jfAcWithdrawalModifyBind.setVisibility(View.GONE);
        // Storing the flag lets later submits skip the WeChat login and lets later launches of
        // this screen hide the bind link.
        SpUtils.putInt(this,"mine_bine_wx_success",1);

        ArmsUtils.makeText(this, "微信绑定成功，可以继续提现啦!");

        YMEvent.onEvent(this, "withdraw_bind_wx_success", "我要提现_绑定微信成功");
//通知刷新用户信息
        EventBus.getDefault().post(entity.getNick_name(), "refresh_user_info");
    }



    @Override
    public void onDestroy() {
        // Only dialogs still on screen are dismissed and cleared before the activity is destroyed.
        if (insufficientDialog != null && insufficientDialog.isShowing()) {
            insufficientDialog.dismiss();
            insufficientDialog = null;
        }
        if (successDialog != null && successDialog.isShowing()) {
            successDialog.dismiss();
            successDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void showWithdrawSuccess(String price,String balance) {
        YMEvent.onEvent(this, "withdraw_success", "我要提现_提现成功");

        // successDialog comes from initSuccessDialog, so initData must have run before this
        // callback.
        successDialog.show();
        // The server's balance replaces the local one, so the next submit checks against it; a
        // string that is not a number makes parseDouble throw NumberFormatException.
        this.balance=Double.parseDouble(balance);
        jfAcWithdrawalBalance.setText(StringUtils.getDoubleText(this.balance));
        // The payload is the requested amount as text, for example "10", not the price argument.
        EventBus.getDefault().post(selectedAmount + "", "refresh_user_info");
    }

    @Override
    public void onFailure(String url, String code, String msg) {
        // Only the bind and withdraw paths show a toast; a bind error appends its code, so msg
        // "busy" with code "500" shows "busy(500)", and other URLs are ignored.
        if (url.equals("/v2/users/bind_wx")){
            ArmsUtils.makeText(this, msg+"("+code+")");
        }else if (url.equals("/v2/users/withdrawal")){
            ArmsUtils.makeText(this, msg);
        }
    }

    @OnClick({R.id.jf_ac_withdrawal_image_btn, R.id.jf_ac_withdrawal_modify_bind,
            R.id.jf_ac_withdrawal_submit, R.id.jf_ac_withdrawal_money_detail, R.id.jf_ac_withdrawal_record_btn,
            R.id.jf_toolbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jf_ac_withdrawal_image_btn:
                finish();
                break;
            case R.id.jf_ac_withdrawal_record_btn:
                //提现记录
                YMEvent.onEvent(this, "withdraw_record", "我要提现_提现记录");
                ArmsUtils.startActivity(AHDrawRecoedActivity.class);
                break;
            case R.id.jf_ac_withdrawal_modify_bind:
                //绑定微信
                YMEvent.onEvent(this, "withdraw_bind_wechat", "我要提现_绑定微信");
                WeChatUtil.sendLogin(this);
                break;
            case R.id.jf_ac_withdrawal_money_detail:
                // 余额明细
                ArmsUtils.startActivity(AHBalanceDetailActivity.class);
                break;
            case R.id.jf_ac_withdrawal_submit:
                // 提交提现申请
                int isOkWx=SpUtils.getInt(this,"mine_bine_wx_success");
                String phone=SpUtils.getString(this,"mine_bine_phone_success");
                if (isOkWx==1) {
                    if (!NotNull.isNotNull(phone))
                        ArmsUtils.startActivity(AHBindPhoneActivity.class);
                    else
                        submitWithdraw();
                } else {
                    //未绑定微信，先去绑定
                    WeChatUtil.sendLogin(this);
                }
                break;
        }
    }

    public final void initInsufficientDialog() {
        insufficientDialog = new TipsDialog(this);
        // The listeners read the field, so it must still hold this dialog when a button is
        // clicked.
        insufficientDialog.setMessage("您的余额不足以提现，先去赚够提现的金额吧~")
                .setPositive("去赚钱")
                .setNegtive("取消")
                .setOnClickButtonListener(new TipsDialog.OnClickButtonListener() {
                    @Override
                    public void onNegtiveClick() {
                        insufficientDialog.dismiss();
                    }

                    @Override
                    public void onPositiveClick() {
                        // The go-to-earn button posts "go_to_cash_page" and then closes this
                        // screen.
                        insufficientDialog.dismiss();
                        EventBus.getDefault().post("go_to_cash_page", "go_to_cash_page");
                        finish();
                    }
                });
    }

    public final void initSuccessDialog() {
        successDialog = new TipsDialog(this);
        // The close button is hidden, so the dialog is left through its two buttons: confirm
        // finishes this screen, and the record button opens the record list while this screen
        // stays open.
        successDialog.setTipsTitle("提现成功")
                .setMessage("提现将在3个工作日内审核到账")
                .setPositive("确定")
                .setNegtive("提现记录")
                .setHideClose(true)
                .setImageResId(R.mipmap.jf_tixianchenggong)
                .setOnClickButtonListener(new TipsDialog.OnClickButtonListener() {
                    @Override
                    public void onNegtiveClick() {
                        ArmsUtils.startActivity(AHDrawRecoedActivity.class);
                    }

                    @Override
                    public void onPositiveClick() {
                        finish();
                    }
                });
    }

    /**
     * 初始化提现金额列表
     */
    public final void initMoneyLists() {
        // Only the first item starts selected, which matches the initial selectedAmount of 10.
        moneyItems = new ArrayList<>();
        ChannelItem item1 = new ChannelItem("10元", 10, true);
        ChannelItem item2 = new ChannelItem("15元", 15, false);
        ChannelItem item3 = new ChannelItem("20元", 20, false);
        ChannelItem item4 = new ChannelItem("30元", 30, false);
        ChannelItem item5 = new ChannelItem("50元", 50, false);
        ChannelItem item6 = new ChannelItem("100元", 100, false);
        moneyItems.add(item1);
        moneyItems.add(item2);
        moneyItems.add(item3);
        moneyItems.add(item4);
        moneyItems.add(item5);
        moneyItems.add(item6);
        moneyAdapter = new DrawMoneyAdapter(R.layout.recycle_mine_weixin_money_item, moneyItems);
        // Three columns put the six amounts on two rows, and scrolling is turned off in both
        // directions.
        GridLayoutManager manager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        jfAcWithdrawalMoneyRecycle.setLayoutManager(manager);
        jfAcWithdrawalMoneyRecycle.setAdapter(moneyAdapter);

        moneyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every item first keeps exactly one selected; tapping "50元" at position
                // 4 sets selectedAmount to 50.
                for (ChannelItem item : moneyItems) {
                    item.setSelected(false);
                }
                moneyItems.get(position).setSelected(true);
                selectedAmount = moneyItems.get(position).getCount();
                // A full refresh redraws both the old and the new selection.
                adapter.notifyDataSetChanged();
            }
        });

        oneYuanItems = new ArrayList<>();
        // The one-yuan list holds just this single item built from the value 1.
        ChannelItem item = new ChannelItem(1);
        oneYuanItems.add(item);
        oneYuanAdapter = new DrawMoneyAdapter(R.layout.recycle_mine_weixin_money_item, oneYuanItems);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        jfAcWithdrawalOneRecycle.setLayoutManager(linearLayoutManager);
        jfAcWithdrawalOneRecycle.setAdapter(oneYuanAdapter);

        oneYuanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击进入1元一块钱活动页
                YMEvent.onEvent(AHDrawMoneyActivity.this, "withdraw_goto_1_yuan_page", "我要提现_进入1元提现");
                ArmsUtils.startActivity(AHNewRewardYiYuanActivity.class);
            }
        });
    }

    public final void submitWithdraw() {
        // The check is strict, so an equal balance passes: with a balance of 12.5, choosing 15
        // shows the dialog, while choosing 10 sends the request.
        if (balance < selectedAmount) {
            if (insufficientDialog != null)
                insufficientDialog.show();
        } else {
            YMEvent.onEvent(this, "withdraw_submit_application", "我要提现_提交申请");
            /**
             * 提交提现申请
             */
            presenter.showLoading();
            // The result comes back through showWithdrawSuccess, or through onFailure with the
            // withdrawal path.
            presenter.withdraw(selectedAmount,1);

        }
    }
}
