/*
 * Binds one reward tier per row, writing its title and its reward money into two text views.
 */
package com.jf.house.ui.adapter.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.responseEntity.MineWeekResponseEntity;

import java.util.List;

public class BountyWeekRandAdapter extends BaseQuickAdapter<MineWeekResponseEntity.RandReWard, BaseViewHolder> {


    public BountyWeekRandAdapter(int layoutResId, List<MineWeekResponseEntity.RandReWard> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MineWeekResponseEntity.RandReWard item) {
        helper.setText(R.id.jf_rank_item_paiming,item.getTitle());
        // The reward is written as returned, with no number formatting and no currency suffix
        // added here.
        helper.setText(R.id.jf_rank_item_money,item.getReward_money());
    }
}
