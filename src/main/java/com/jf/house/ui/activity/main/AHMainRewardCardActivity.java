/*
 * Shows the user's reward cards in three lists. initData calls initView, which creates a
 * MainPresenter with this activity as its callback and asks it to load the cards. The result
 * arrives in onRewardCardsLoaded, which fills all three lists; the other callbacks are left empty.
 */
package com.jf.house.ui.activity.main;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import butterknife.BindView;

import com.jf.commonlibs.utils.NotNull;
import com.jf.commonlibs.widgets.ScrollListView;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.main.RewardCardEntity;
import com.jf.house.mvp.model.entity.main.SignDetailEntity;
import com.jf.house.mvp.presenter.main.MainPresenter;
import com.jf.house.ui.adapter.main.AHMainRewardCardListAdapter;

import core.app.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.List;

/**
 * 奖励卡列表
 */
public class AHMainRewardCardActivity extends BaseActivity
        implements MainPresenter.MineCallback {
    @BindView(R.id.slv_can_use_card)
    public ScrollListView slvCanUseCard;
    @BindView(R.id.slv_used_card)
    public ScrollListView slvUsedCard;
    @BindView(R.id.slv_out_of_date)
    public ScrollListView slvOutOfDate;

    public MainPresenter mainPresenter;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.jf_ac_reward_card_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
    }

    @Override
    public void onGameGoldReceived(long gold) {

    }

    @Override
    public void onSignDetailLoaded(SignDetailEntity entity) {

    }

    @Override
    public void onRewardCardsLoaded(List<RewardCardEntity> list) {
        // Nothing is filled unless all three list views are non-null. Each list gets its own
        // adapter over the same card list, and the adapters differ only by the int argument 1, 2
        // or 3.
        if (NotNull.isNotNull(slvCanUseCard) && NotNull.isNotNull(slvUsedCard)
                && NotNull.isNotNull(slvOutOfDate)) {
            AHMainRewardCardListAdapter adapter01 = new AHMainRewardCardListAdapter(
                    this, 1, list);
            slvCanUseCard.setAdapter(adapter01);
            // A selector of color 0 is fully transparent, so tapped rows show no highlight.
            slvCanUseCard.setSelector(new ColorDrawable(0));

            AHMainRewardCardListAdapter adapter02 = new AHMainRewardCardListAdapter(
                    this, 2, list);
            slvUsedCard.setAdapter(adapter02);
            slvUsedCard.setSelector(new ColorDrawable(0));

            AHMainRewardCardListAdapter adapter03 = new AHMainRewardCardListAdapter(
                    this, 3, list);
            slvOutOfDate.setAdapter(adapter03);
            slvOutOfDate.setSelector(new ColorDrawable(0));
        }
    }

    @Override
    public void onSpeedyRewardResult(boolean success) {

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    /**
     * The callback is set before loadRewardCard so that onRewardCardsLoaded reaches this activity.
     */
    public final void initView() {
        titleView.setText("奖励卡");

        // A new presenter is created on each initView call and held in mainPresenter.
        mainPresenter = new MainPresenter(this);
        mainPresenter.setMineCallback(this);

        mainPresenter.loadRewardCard();
    }
}
