/*
 * Shows income totals for one of four categories chosen by the integer extra "detail_type".
 * initViews sets the toolbar and total labels for that type, asks the presenter to show loading
 * and requests the coin detail for the same type. The presenter then calls showIncome with the
 * totals or showError on failure.
 */
package com.jf.house.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jf.commonlibs.utils.StringUtils;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.responseEntity.MineIncomeResponseEntity;
import com.jf.house.mvp.presenter.mine.MinePresenter;

import core.app.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * @description: 头条，游戏，视频，小游戏
 */
public class AHIncomeActivity extends BaseActivity implements MinePresenter.IncomeView {

    @BindView(R.id.jf_toolbar_title)
    public TextView jfToolbarTitle;
    @BindView(R.id.jf_ac_income_tv_title)
    public TextView jfAcIncomeTvTitle;
    @BindView(R.id.jf_ac_income_tv_gold)
    public TextView jfAcIncomeTvGold;
    @BindView(R.id.jf_ac_income_tv_monery)
    public TextView jfAcIncomeTvMonery;
    @BindView(R.id.jf_ac_income_tv_today)
    public TextView jfAcIncomeTvToday;
    @BindView(R.id.jf_ac_income_tv_ysers_today)
    public TextView jfAcIncomeTvYsersToday;
    @BindView(R.id.jf_ac_income_tv_desc)
    public TextView jfAcIncomeTvDesc;
    @BindView(R.id.jf_ac_income_tv_desc_2)
    public TextView jfAcIncomeTvDesc2;
    public MinePresenter presenter;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.jf_ac_income_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        presenter = new MinePresenter(this);
        presenter.setIncomeView(this);
        initViews();
    }

    public final void initViews() {
        // The value is 0 when the extra is missing; any value other than 1 to 4 keeps the layout's
        // default titles but is still sent in the request.
        int type = getIntent().getIntExtra("detail_type", 0);
        if (type == 1) { //头条收益
            jfToolbarTitle.setText("头条收益");
            jfAcIncomeTvTitle.setText("累计头条收益(金币)");
        } else if (type == 2) {//游戏收益
            jfToolbarTitle.setText("游戏收益");
            jfAcIncomeTvTitle.setText("累计游戏收益(金币)");
        } else if (type == 3) {//视频收益
            jfToolbarTitle.setText("视频收益");
            jfAcIncomeTvTitle.setText("累计视频收益(金币)");
        } else if (type == 4) {//小游戏收益
            jfToolbarTitle.setText("小游戏收益");
            jfAcIncomeTvTitle.setText("累计小游戏收益(金币)");
        }
        // Loading is shown before the request so the presenter can hide it when either callback
        // runs.
        presenter.showLoading();
        presenter.getCoinDetail(type);
    }

    @Override
    public void showIncome(MineIncomeResponseEntity entity) {
        // Any exception while filling the fields is printed and swallowed, and fields set before
        // it keep their new text.
        try {
            // Concatenating with an empty string passes text, so setText never treats the value as
            // a resource id.
            jfAcIncomeTvGold.setText(entity.getTotal() + "");
            // The money value is formatted by StringUtils.getDoubleText and wrapped as an
            // approximate amount in yuan.
            jfAcIncomeTvMonery.setText("≈(" + StringUtils.getDoubleText(entity.getRmb_coin()) + "元)");
            jfAcIncomeTvToday.setText(entity.getToday() + "");
            jfAcIncomeTvYsersToday.setText(entity.getYesterday() + "");
            jfAcIncomeTvDesc.setText(entity.getDesc());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showError(String errorCode, String errorInfo, String show_name) {
        // On error only the second description is hidden; the other fields keep whatever text they
        // had.
        jfAcIncomeTvDesc2.setVisibility(View.GONE);
    }



    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}
