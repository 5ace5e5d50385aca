/*
 * Binds weekly ranking rows: a rank badge or number, an avatar, a nickname and two money amounts.
 * It also caps how many rows the list reports. convert treats the item's id as the rank to choose
 * between a medal image and a number. getItemCount limits the count to maxCount, which is ten
 * unless setMaxCount changes it.
 */
package com.jf.house.ui.adapter.mine;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jf.commonlibs.utils.NotNull;
import com.jf.commonlibs.utils.StringUtils;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.responseEntity.MineWeekResponseEntity;

import java.util.List;

public class BountyWeekAdapter extends BaseQuickAdapter<MineWeekResponseEntity.RankList, BaseViewHolder> {

    /**
     * getItemCount reads this on every call, so a new value applies from the next count query.
     */
    public int maxCount = 10;

    public BountyWeekAdapter(int layoutResId, List<MineWeekResponseEntity.RankList> data) {
        super(layoutResId, data);
    }

    //设置显示的最大条数
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    @Override
    public void convert(BaseViewHolder helper, MineWeekResponseEntity.RankList item) {

        // Ids 1 to 3 load one of three medal images into the icon. Every other id writes the id as
        // text instead.
        if (item.getId() == 1) {
            Glide.with(mContext).load(R.mipmap.jf_diyiming).into((ImageView) helper.getView(R.id.jf_week_item_grade_icon));
        } else if (item.getId() == 2) {
            Glide.with(mContext).load(R.mipmap.jf_dierming).into((ImageView) helper.getView(R.id.jf_week_item_grade_icon));
        } else if (item.getId() == 3) {
            Glide.with(mContext).load(R.mipmap.jf_disanming).into((ImageView) helper.getView(R.id.jf_week_item_grade_icon));
        } else {
            helper.setText(R.id.jf_week_item_num, item.getId() + "");
        }

        // In this library setGone(id, true) shows the view and false hides it. So ids below 4 show
        // only the icon and the rest show only the number. An id of 0 or less also lands in the
        // icon branch, but no medal image was loaded for it above.
        if (item.getId() < 4) {
            helper.setGone(R.id.jf_week_item_grade_icon, true);
            helper.setGone(R.id.jf_week_item_num, false);
        } else {
            helper.setGone(R.id.jf_week_item_grade_icon, false);
            helper.setGone(R.id.jf_week_item_num, true);
        }
        // A missing avatar URL loads the default image directly. A failed load falls back to the
        // same image through error().
        if (NotNull.isNotNull(item.getAvatar())) {
            Glide.with(mContext).load(item.getAvatar()).error(R.mipmap.jf_touxiang).into((ImageView) helper.getView(R.id.jf_week_item_user_icon));
        } else {
            Glide.with(mContext).load(R.mipmap.jf_touxiang).into((ImageView) helper.getView(R.id.jf_week_item_user_icon));
        }
        helper.setText(R.id.jf_week_item_user_name, item.getNick_name());
        helper.setText(R.id.jf_week_top_reward_money, StringUtils.getDoubleText(item.getMoney()) + "元");
        helper.setText(R.id.jf_week_item_user_monery, StringUtils.getDoubleText(item.getReward_money()) + "元");

    }

    /**
     * 重写getItemCount()，maxCount大于0时item数量至多为maxCount
     */
    @Override
    public int getItemCount() {
        // A positive maxCount caps the rows shown; zero or negative shows the whole list.
        if (maxCount > 0) {

            return Math.min(maxCount, super.getItemCount());
        } else {
            return super.getItemCount();
        }
    }
}
