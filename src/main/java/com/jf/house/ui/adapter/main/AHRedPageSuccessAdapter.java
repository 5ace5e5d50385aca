/*
 * Lists the reward cards from a red-packet reward response. The layout and data come from the
 * caller. convert writes each card's amount, name and description, and puts the description view
 * in the selected state.
 */
package com.jf.house.ui.adapter.main;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.responseEntity.WXRewardResponseEntity;

import java.util.List;

public class AHRedPageSuccessAdapter extends BaseQuickAdapter<WXRewardResponseEntity.RweardCard,BaseViewHolder> {

    public AHRedPageSuccessAdapter(int layoutResId, List<WXRewardResponseEntity.RweardCard> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, WXRewardResponseEntity.RweardCard item) {
        // The amount is shown as received after a yuan sign, with no number formatting.
        holder.setText(R.id.jf_red_reward_card_money,"¥"+item.amount);
        holder.setText(R.id.jf_red_reward_card_name,item.name);
        holder.setText(R.id.jf_red_reward_card_desc,item.desc);
        ((TextView)holder.getView(R.id.jf_red_reward_card_desc)).setSelected(true);
    }
}
