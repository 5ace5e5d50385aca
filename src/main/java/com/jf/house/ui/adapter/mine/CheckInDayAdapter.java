/*
 * Binds one check-in day per row of a check-in strip. Each row has two alternative amount views, a
 * plain one and a bag one, and convert shows exactly one of them based on item.bag. It picks that
 * view's background from the checked and bag flags, colors the texts, and toggles the left and
 * right side views by position. variant, set only by the three-argument constructor, gives checked
 * plain days and the day label another look.
 */
package com.jf.house.ui.adapter.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.mine.MineCheckInEntity;

import java.util.List;

public class CheckInDayAdapter extends BaseQuickAdapter<MineCheckInEntity, BaseViewHolder> {

    /**
     * 0 unless passed to the second constructor. Only the value 1 changes anything.
     */
    public int variant;

    public CheckInDayAdapter(int layoutResId, List<MineCheckInEntity> data) {
        super(layoutResId, data);
    }

    public CheckInDayAdapter(int layoutResId, List<MineCheckInEntity> data, int variant) {
        super(layoutResId, data);
        this.variant = variant;
    }

    @Override
    public void convert(BaseViewHolder helper, MineCheckInEntity item) {
        // Both amount views get the gold count, because the code below decides which one is shown.
        helper.setText(R.id.recycle_checkin_item_amount, item.gold + "");
        helper.setText(R.id.recycle_checkin_item_amount_bag, item.gold + "");
        helper.setText(R.id.recycle_checkin_item_day, item.describe);
        if (item.checked) {
            if (item.bag) {
                // setGone(id, true) shows the view and false hides it, so a bag day shows only the
                // bag amount view.
                helper.setGone(R.id.recycle_checkin_item_amount, false);
                helper.setGone(R.id.recycle_checkin_item_amount_bag, true);
                helper.setBackgroundRes(R.id.recycle_checkin_item_amount_bag, R.mipmap.jf_mine_qiandao4);
            } else {
                helper.setGone(R.id.recycle_checkin_item_amount, true);
                helper.setGone(R.id.recycle_checkin_item_amount_bag, false);
                if (variant == 1) {
                    helper.setBackgroundRes(R.id.recycle_checkin_item_amount, R.mipmap.jf_mine_qiandao5_white);
                    // Under variant 1 a checked day's number is blanked, leaving the background
                    // image alone to mark it.
                    helper.setText(R.id.recycle_checkin_item_amount, "");
                } else {
                    helper.setBackgroundRes(R.id.recycle_checkin_item_amount, R.mipmap.jf_mine_qiandao2);
                }
            }
            helper.setTextColor(R.id.recycle_checkin_item_amount, mContext.getResources().getColor(R.color.checkin_color_2));
            helper.setTextColor(R.id.recycle_checkin_item_day, mContext.getResources().getColor(R.color.checkin_color_3));
        } else {
            if (item.bag) {
                helper.setGone(R.id.recycle_checkin_item_amount, false);
                helper.setGone(R.id.recycle_checkin_item_amount_bag, true);
                helper.setBackgroundRes(R.id.recycle_checkin_item_amount_bag, R.mipmap.jf_mine_qiandao3);
            } else {
                helper.setGone(R.id.recycle_checkin_item_amount, true);
                helper.setGone(R.id.recycle_checkin_item_amount_bag, false);
                helper.setBackgroundRes(R.id.recycle_checkin_item_amount, R.mipmap.jf_mine_qiandao1);
            }
            helper.setTextColor(R.id.recycle_checkin_item_amount, mContext.getResources().getColor(R.color.checkin_color_1));
            helper.setTextColor(R.id.recycle_checkin_item_day, mContext.getResources().getColor(R.color.checkin_color_4));
        }
        // The last row hides its right view and shows its left, the first row does the reverse,
        // and middle rows show both. The last-row test runs first, so a one-row list is styled as
        // the last row.
        if (helper.getLayoutPosition() == getItemCount() - 1) {
            helper.setGone(R.id.recycle_checkin_item_right, false);
            helper.setGone(R.id.recycle_checkin_item_left, true);

        } else if (helper.getLayoutPosition() == 0) {
            helper.setGone(R.id.recycle_checkin_item_left, false);
            helper.setGone(R.id.recycle_checkin_item_right, true);
        } else {
            helper.setGone(R.id.recycle_checkin_item_left, true);
            helper.setGone(R.id.recycle_checkin_item_right, true);
        }

        // Runs after the checked and unchecked color choice, so under variant 1 it overrides the
        // day label color in both cases.
        if (variant == 1) {
            helper.setTextColor(R.id.recycle_checkin_item_day, mContext.getResources().getColor(R.color.colorWhiter));
        }


    }


}
