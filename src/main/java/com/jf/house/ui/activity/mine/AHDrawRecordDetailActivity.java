/*
 * Shows one withdrawal record passed in the intent under the key the list screen uses, filling in
 * amount, account and date. For any status other than 1 it also reveals the time, message, remark,
 * icon and line of a later progress step. Status 3 replaces the remark with a fixed arrival notice
 * and colours the label green; every other revealed status is coloured red.
 */
package com.jf.house.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jf.commonlibs.utils.StringUtils;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.responseEntity.MineRecordResponseEntity;

import core.app.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * @description: 提现详情
 */
public class AHDrawRecordDetailActivity extends BaseActivity {

    @BindView(R.id.jf_toolbar_title)
    public TextView jfToolbarTitle;
    @BindView(R.id.jf_ac_withdrawal_money)
    public TextView jfAcWithdrawalMoney;
    @BindView(R.id.jf_ac_withdrawal_acount)
    public TextView jfAcWithdrawalAcount;
    @BindView(R.id.jf_ac_withdrawal_date)
    public TextView jfAcWithdrawalDate;
    @BindView(R.id.jf_ac_withdrawal_degree_line)
    public View jfAcWithdrawalDegreeLine;
    @BindView(R.id.jf_ac_withdrawal_doing_label)
    public TextView jfAcWithdrawalDoingLabel;
    @BindView(R.id.jf_ac_withdrawal_doing_desp)
    public TextView jfAcWithdrawalDoingDesp;
    @BindView(R.id.jf_ac_withdrawal_waiting_icon)
    public ImageView jfAcWithdrawalWaitingIcon;
    @BindView(R.id.jf_ac_withdrawal_waiting_label)
    public TextView jfAcWithdrawalWaitingLabel;
    @BindView(R.id.jf_ac_withdrawal_waiting_time)
    public TextView jfAcWithdrawalWaitingTime;
    @BindView(R.id.jf_ac_withdrawal_waiting_desp)
    public TextView jfAcWithdrawalWaitingDesp;
    /**
     * Stays null until initData reads the extra; showStatus dereferences it, so it is called only
     * after the non-null check.
     */
    public MineRecordResponseEntity.RecordDetail recordDetail;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.jf_ac_withdrawal_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Delegates to the no-argument overload that does the real setup.
        initData();
    }

    public final void showStatus(int status) {
        // Time, message and remark are copied from the record first, so the switch below can
        // override the remark text.
        jfAcWithdrawalWaitingTime.setVisibility(View.VISIBLE);
        jfAcWithdrawalWaitingTime.setText(recordDetail.time);
        jfAcWithdrawalWaitingLabel.setVisibility(View.VISIBLE);
        jfAcWithdrawalWaitingLabel.setText(recordDetail.message);
        jfAcWithdrawalWaitingDesp.setVisibility(View.VISIBLE);
        jfAcWithdrawalWaitingDesp.setText(recordDetail.remark);
        jfAcWithdrawalWaitingIcon.setVisibility(View.VISIBLE);
        jfAcWithdrawalDegreeLine.setVisibility(View.VISIBLE);
        switch (status) {
            // Status 3 overwrites the remark set above, so the switch must run after those
            // assignments.
            case 3:
                jfAcWithdrawalWaitingDesp.setText("已到账，请留意您提现时所提交的提现账户内余额信息");
                jfAcWithdrawalWaitingLabel.setTextColor(getResources().getColor(R.color.colorGreen));
                break;
            default:
                jfAcWithdrawalWaitingLabel.setTextColor(getResources().getColor(R.color.colorRed));
                break;
        }
    }

    public final void initData() {
        jfToolbarTitle.setText("提现详情");
        recordDetail = (MineRecordResponseEntity.RecordDetail) getIntent().getSerializableExtra("mine_recoed_detial");
        if (recordDetail != null) {
            jfAcWithdrawalMoney.setText(StringUtils.getDoubleText(recordDetail.amount));
            jfAcWithdrawalAcount.setText(recordDetail.account);
            // Only the part before the first space is shown as the date; a time written as "A B"
            // shows "A", and a time with no space shows unchanged.
            String[] splits = recordDetail.time.split(" ");
            jfAcWithdrawalDate.setText(splits[0]);
            // Status 1 leaves the progress-step views as the layout defines them.
            if (recordDetail.status != 1) {
                showStatus(recordDetail.status);
            }
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}
