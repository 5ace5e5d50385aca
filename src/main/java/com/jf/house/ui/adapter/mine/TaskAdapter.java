/*
 * Binds task entities into rows with a title, a description, a reward amount with a currency icon,
 * and an image button whose picture depends on the task state. Award type 1 shows the amount as a
 * whole number with the coin icon. Other types format the amount through StringUtils and show the
 * reward-card icon. State 1 loads its image through Glide, while the other states set a resource
 * directly.
 */
package com.jf.house.ui.adapter.mine;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jf.commonlibs.utils.StringUtils;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.mine.MineTaskEntity;

public class TaskAdapter extends BaseQuickAdapter<MineTaskEntity, BaseViewHolder> {


    @Override
    public void convert(BaseViewHolder helper, MineTaskEntity item) {

        helper.addOnClickListener(R.id.mine_recycle_item_btn);
        // The task type on the left layout lets a click handler tell tasks apart.
        helper.setTag(R.id.mine_recycle_item_left_lay, item.getTask_type());
        helper.setText(R.id.mine_recycle_item_title, item.getName());
        helper.setText(R.id.mine_recycle_item_tips, item.getDesc());
        TextView goldTv = helper.getView(R.id.mine_recycle_item_gold);


        int moneyIcon;
        // An award of 5.0 of type 1 shows as "+5".
        if (item.getAward_type() == 1) {
            goldTv.setText("+" + (int) item.getAward_sum());
            goldTv.setTextColor(Color.parseColor("#ffffcc3e"));
            moneyIcon = R.mipmap.jf_xiaojinbi;
        } else {
            goldTv.setText("+" + StringUtils.getDoubleText(item.getAward_sum()));
            goldTv.setTextColor(Color.parseColor("#EE3030"));
            moneyIcon = R.mipmap.jf_jianglika;
        }
        helper.setImageResource(R.id.mine_recycle_item_money_image, moneyIcon);

        ImageView btnView = helper.getView(R.id.mine_recycle_item_btn);
        int res;
        // State 0 takes the first image, and any state other than 0 or 1 takes the fourth.
        if(item.getState() == 0) {
            res=R.mipmap.mine_task_day_1;
        } else if(item.getState() == 1) {
            // Returns right after the Glide load, so the final setImageResource does not replace
            // the image Glide is loading.
            if(item.getAward_type() == 1) {
                Glide.with(mContext).load(R.mipmap.mine_task_day_2).into(btnView);
                return;
            } else {
                Glide.with(mContext).load(R.mipmap.mine_task_day_3).into(btnView);
                return;
            }
        } else {
            res=R.mipmap.mine_task_day_4;
        }
        btnView.setImageResource(res);
    }

    /**
     * Passes 0 as the layout id to the base adapter.
     */
    protected TaskAdapter() {
        super(0);
    }
}
