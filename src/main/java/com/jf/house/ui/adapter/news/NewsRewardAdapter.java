/*
 * Binds each reward rule row to its title, description and icon, then restyles rows by position
 * against the tier held in rewardType. The first row gets a rounded-top background and the last a
 * rounded-bottom one, red when the tier points at them and plain otherwise. A middle row whose
 * index equals rewardType (1 or 2) gets a flat colour and a red description. convert reads the
 * field on every bind, so setRewardType must run before the rows bind.
 */
package com.jf.house.ui.adapter.news;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.responseEntity.TTNewsResponseEntity;

import java.util.List;

public class NewsRewardAdapter extends BaseQuickAdapter<TTNewsResponseEntity.RuleTitle, BaseViewHolder> {

    /**
     * Index of the highlighted row: 0 marks the first, 1 and 2 the middle rows, 3 the last; any
     * other value highlights none.
     */
    public int rewardType;

    /**
     * Indexed by layout position, so the list can hold at most four rows.
     */
    public int[] rewardIcons = new int[]{R.mipmap.jufeng_v0, R.mipmap.jufeng_v1, R.mipmap.jufeng_v2, R.mipmap.jufeng_v3};

    public NewsRewardAdapter(int layoutResId, List<TTNewsResponseEntity.RuleTitle> data) {
        super(layoutResId, data);
    }

    public void setRewardType(int rewardType) {
        this.rewardType = rewardType;
    }

    @Override
    public void convert(BaseViewHolder helper, TTNewsResponseEntity.RuleTitle item) {
        helper.setText(R.id.jf_reward_item_title, item.title);
        helper.setText(R.id.jf_reward_item_desc, item.desp);
        // Example: the row at position 2 takes jufeng_v2.
        helper.setImageResource(R.id.jf_reward_item_icon, rewardIcons[helper.getLayoutPosition()]);
        if (helper.getLayoutPosition() == 0) {//第一个特殊处理
            if (rewardType == 0) {
                helper.setBackgroundRes(R.id.jf_reward_item_layout, R.drawable.bg_button_waterred_radiustop_8);
                helper.setTextColor(R.id.jf_reward_item_desc, mContext.getResources().getColor(R.color.colorRed));
            } else {
                helper.setBackgroundRes(R.id.jf_reward_item_layout, R.drawable.bg_button_waterred_radiustop_gray_8);
            }
        }
        //第二个特殊处理
        if (rewardType == 1) {
            if (helper.getLayoutPosition() == 1) {
                helper.setBackgroundColor(R.id.jf_reward_item_layout, mContext.getResources().getColor(R.color.newsLevel));
                helper.setTextColor(R.id.jf_reward_item_desc, mContext.getResources().getColor(R.color.colorRed));
            }
        }

        //第三个特殊处理
        if (rewardType == 2) {
            if (helper.getLayoutPosition() == 2) {
                helper.setBackgroundColor(R.id.jf_reward_item_layout, mContext.getResources().getColor(R.color.newsLevel));
                helper.setTextColor(R.id.jf_reward_item_desc, mContext.getResources().getColor(R.color.colorRed));
            }
        }
        // With a single row, position 0 is also the last, so this bottom background replaces the
        // top one set above.
        if (helper.getLayoutPosition() == mData.size() - 1) {//最后一个特殊处理
            if (rewardType == 3) {
                helper.setBackgroundRes(R.id.jf_reward_item_layout, R.drawable.bg_button_waterred_radiusbottom_littlered_8);
                helper.setTextColor(R.id.jf_reward_item_desc, mContext.getResources().getColor(R.color.colorRed));
            } else {
                helper.setBackgroundRes(R.id.jf_reward_item_layout, R.drawable.bg_button_waterred_radiusbottom_8);
            }
        }

    }

}
