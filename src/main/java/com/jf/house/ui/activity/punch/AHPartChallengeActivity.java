/*
 * Lets the user pick a stake of 1, 5, 10 or 20 and join a punch challenge. initData first builds
 * the views, which creates the presenter and requests join-home data, and then builds the
 * four-item stake grid. The join-home response shows the balance and tips and preselects the
 * largest stake the balance covers. The start button either calls joinPunch with selectedMoney or,
 * when the balance is too low, opens an insufficient-balance dialog. A join_do response swaps the
 * form for a success panel and sets joinSuccess, and leaving the screen afterwards posts EventBus
 * strings for other screens.
 */
package com.jf.house.ui.activity.punch;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import core.app.ui.base.BaseActivity;
import app.news.model.ChannelItem;
import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jf.commonlibs.utils.StringUtils;
import com.jf.commonlibs.widgets.TipsDialog;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.responseEntity.PunchParticiHomeResponseEntity;
import com.jf.house.mvp.presenter.main.MainPresenter;
import com.jf.house.ui.adapter.mine.DrawMoneyAdapter;

import com.jess.arms.integration.AppManager;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 参与挑战页
 */
public class AHPartChallengeActivity extends BaseActivity implements MainPresenter.PunchJoinHomeCallback {


    @BindView(R.id.jf_toolbar_title)
    public TextView jfToolbarTitle;
    @BindView(R.id.jf_ac_punch_part_total_money)
    public TextView jfAcPunchPartTotalMoney;
    @BindView(R.id.jf_ac_punch_part_tips)
    public TextView jfAcPunchPartTips;
    @BindView(R.id.jf_ac_punch_part_recycle)
    public RecyclerView jfAcPunchPartRecycle;
    @BindView(R.id.jf_ac_punch_part_start_btn)
    public TextView jfAcPunchPartStartBtn;
    @BindView(R.id.jf_toolbar_back)
    public ImageView jfToolbarBack;
    @BindView(R.id.jf_ac_punch_part_success)
    public TextView jfAcPunchPartSuccess;
    @BindView(R.id.jf_ac_punch_part_success_lay)
    public LinearLayout jfAcPunchPartSuccessLay;
    @BindView(R.id.jf_ac_punch_part_success_time)
    public TextView jfAcPunchPartSuccessTime;
    @BindView(R.id.jf_ac_punch_part_scrollview)
    public ScrollView jfAcPunchPartScrollview;

    public MainPresenter presenter;
    /**
     * The stake passed to joinPunch. It matches the count of the selected grid item and starts at
     * 1.
     */
    public int selectedMoney = 1;
    /**
     * Remains 0 until join-home data arrives, so pressing start before then shows the dialog
     * instead of joining.
     */
    public double balance;
    public TipsDialog tipsDialog;
    public List<ChannelItem> moneyList;
    public DrawMoneyAdapter adapter;
    /**
     * Set only after a join_do response and cleared each time start is pressed. It decides whether
     * leaving the screen posts the sign-up event.
     */
    public boolean joinSuccess = false;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }


    @Override
    public void onPunchJoinHomeLoaded(String s, PunchParticiHomeResponseEntity punchParticiHomeResponseEntity) {
        // One callback serves both endpoints, and the request path picks the branch. The join-home
        // branch indexes moneyList, which relies on initMoneyList having already run.
        if(s.equals("/v2/clock/join_home")){
            balance = punchParticiHomeResponseEntity.total_balance;
            jfAcPunchPartTotalMoney.setText(StringUtils.getDoubleText(balance));
            jfAcPunchPartTips.setText(punchParticiHomeResponseEntity.tips);

            // Picks the highest stake the balance covers. For example, a balance of 12.5 is not
            // below 5 or 10 but is below 20, so index 2 and a stake of 10 are chosen. Any balance
            // below 5, including one below 1, falls to index 0.
            if(balance < 5){
                moneyList.get(0).setSelected(true);
                selectedMoney = 1;
            }else if(balance< 10){
                moneyList.get(1).setSelected(true);
                selectedMoney = 5;
            }else if(balance< 20){
                moneyList.get(2).setSelected(true);
                selectedMoney = 10;
            }else {
                moneyList.get(3).setSelected(true);
                selectedMoney = 20;
            }

            adapter.notifyDataSetChanged();
        }else if(s.equals("/v2/clock/join_do")){
            String content = getResources().getString(R.string.jf_punch_pay_success);//当前文案
            SpannableString spannableString = new SpannableString(content);
            // Colours characters 2 through 12 of the string resource. The text must be at least 13
            // characters long, or setSpan throws.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#EE2F30")), 2, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            jfAcPunchPartSuccessTime.setText(spannableString);
            jfAcPunchPartScrollview.setVisibility(View.GONE);
            jfAcPunchPartSuccessLay.setVisibility(View.VISIBLE);

            // Posted with a tag equal to its payload, so only subscribers registered for that tag
            // receive it.
            EventBus.getDefault().post("get_user_info","get_user_info");

            joinSuccess = true;
        }


    }

    @Override
    public void onPunchJoinHomeFailed(String url, String code, String msg) {
        // Failures from both endpoints only produce a toast. The balance, selection and visible
        // panel stay as they were.
        ArmsUtils.makeText(this,msg);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.jf_ac_punch_pay_money_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        initViews();
        initMoneyList();
    }

    /**
     * The system back button posts only the sign-up event. The toolbar back handler also posts
     * mine_refresh_task.
     */
    @Override
    public void onBackPressed() {
        if(joinSuccess){
            EventBus.getDefault().post("punch_sing_up_success","punch_sing_up_success");
        }
        super.onBackPressed();
    }

    /**
     * The order of the list is fixed. Indexes 0 to 3 must line up with the balance thresholds in
     * onPunchJoinHomeLoaded.
     */
    public final void initMoneyList() {
        moneyList = new ArrayList<>();
        ChannelItem channelItem1 = new ChannelItem("1元",1,false);
        ChannelItem channelItem2 = new ChannelItem("5元",5,false);
        ChannelItem channelItem3 = new ChannelItem("10元",10,false);
        ChannelItem channelItem4 = new ChannelItem("20元",20,false);

        moneyList.add(channelItem1);
        moneyList.add(channelItem2);
        moneyList.add(channelItem3);
        moneyList.add(channelItem4);


        adapter = new DrawMoneyAdapter(R.layout.recycle_mine_weixin_money_item,moneyList);

        // Four columns put every stake in one row, and scrolling is disabled on both axes so the
        // grid stays still.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,4){
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        jfAcPunchPartRecycle.setLayoutManager(gridLayoutManager);
        jfAcPunchPartRecycle.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every flag first so only the tapped item stays selected. Its count then
                // becomes the new stake.
                for(ChannelItem channelItem : moneyList){
                    channelItem.setSelected(false);
                }
                moneyList.get(position).setSelected(true);
                selectedMoney = moneyList.get(position).getCount();
                adapter.notifyDataSetChanged();
            }

        });
    }

    public final void initViews() {
        jfToolbarTitle.setText("参与挑战");

        presenter = new MainPresenter(this);
        presenter.setPunchJoinHomeCallback(this);
        // The request goes out before initMoneyList builds the list and the adapter that its
        // response handler uses.
        presenter.loadPunchJoinHome();

        // Built once and reused whenever the balance falls short. onDestroy dismisses it and drops
        // the reference.
        tipsDialog = new TipsDialog(this);
        tipsDialog.setMessage("账户余额不足，无法参与挑战!")
                .setPositive("去赚钱").setNegtive("取消")
                .setHideClose(true)
                .setOnClickButtonListener(new TipsDialog.OnClickButtonListener() {
                    @Override
                    public void onPositiveClick() {
                        // Sends the user off to earn money by posting go_to_cash_page, then closes
                        // both this screen and AHPunchActivity.
                        EventBus.getDefault().post("go_to_cash_page","go_to_cash_page");
                        finish();
                        AppManager.getAppManager().killActivity(AHPunchActivity.class);
                    }

                    @Override
                    public void onNegtiveClick() {

                    }
                });


        // Toolbar back posts both refresh events once joined, then calls finish directly, so the
        // onBackPressed override does not run.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(joinSuccess){
                    EventBus.getDefault().post("punch_sing_up_success","punch_sing_up_success");
                    EventBus.getDefault().post("mine_refresh_task","mine_refresh_task");
                }
                finish();
            }
        });
    }




    @OnClick({R.id.jf_ac_punch_part_start_btn, R.id.jf_ac_punch_part_success, 2131297048})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.jf_ac_punch_part_start_btn:
                // Reset before each attempt, so an earlier success is not reported if this join
                // does not succeed.
                joinSuccess = false;
                // Compares the double balance with the integer stake. For example, a balance of
                // 4.99 against a stake of 5 opens the dialog.
                if(balance >= selectedMoney){
                    presenter.joinPunch(selectedMoney);
                }else {
                    if(tipsDialog != null)
                        tipsDialog.show();
                }
                break;
            // Closes this screen and AHPunchActivity and asks for a task refresh, but does not
            // post the sign-up event.
            case R.id.jf_ac_punch_part_success:
                finish();
                AppManager.getAppManager().killActivity(AHPunchActivity.class);
                EventBus.getDefault().post("mine_refresh_task","mine_refresh_task");
                break;
        }
    }




    @Override
    public void onDestroy() {
        // Dismissed before destruction so the dialog's window does not outlive the activity.
        if(tipsDialog!= null) {
            tipsDialog.dismiss();
            tipsDialog = null;
        }
        super.onDestroy();
    }
}
