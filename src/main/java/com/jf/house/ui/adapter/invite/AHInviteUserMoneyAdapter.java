/*
 * Binds each reward ranking row in a BaseQuickAdapter list. convert runs for every row with its
 * holder and RewardList item, sets the rank badge from the row's layout position, and then fills
 * the avatar, nickname, uid and HTML amount from the item. The first three positions show a medal
 * image; later positions show a rank number.
 */
package com.jf.house.ui.adapter.invite;

import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jf.commonlibs.utils.GlideLoadUtils;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.responseEntity.InviteHomeResponseEntity;

import java.util.List;

public class AHInviteUserMoneyAdapter extends BaseQuickAdapter<InviteHomeResponseEntity.RewardList, BaseViewHolder> {

    public AHInviteUserMoneyAdapter(int layoutResId, List<InviteHomeResponseEntity.RewardList> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, InviteHomeResponseEntity.RewardList item) {

        ImageView jf_week_item_grade_icon = helper.getView(R.id.jf_week_item_grade_icon);
        // Layout positions 0, 1 and 2 pick the three medal images. From position 3 on, the text is
        // the position plus one, so position 3 shows 4.
        if (helper.getLayoutPosition() == 0) {
            jf_week_item_grade_icon.setImageResource(R.mipmap.jf_diyiming);
        } else if (helper.getLayoutPosition() == 1) {
            jf_week_item_grade_icon.setImageResource(R.mipmap.jf_dierming);
        } else if (helper.getLayoutPosition() == 2) {
            jf_week_item_grade_icon.setImageResource(R.mipmap.jf_disanming);
        } else {
            helper.setText(R.id.jf_week_item_num, "" + (helper.getLayoutPosition() + 1));
        }

        // setGone(id, true) shows the view and false hides it, so at position 3 the image is gone
        // and the number is visible. Both views are set on every call because a recycled holder
        // keeps the visibility of its last row.
        if (helper.getLayoutPosition() > 2) {
            helper.setGone(R.id.jf_week_item_grade_icon, false);
            helper.setGone(R.id.jf_week_item_num, true);
        } else {
            helper.setGone(R.id.jf_week_item_grade_icon, true);
            helper.setGone(R.id.jf_week_item_num, false);
        }

        // 头像
        GlideLoadUtils.getInstance().glideLoad(mContext, item.avatar, (ImageView) helper.getView(R.id.jf_week_item_user_icon));

        //昵称
        helper.setText(R.id.jf_week_item_user_name, item.nickname);

        //id
        helper.setText(R.id.jf_week_item_user_id, "ID:" + item.uid);

        //金额
        TextView jf_week_item_user_monery = helper.getView(R.id.jf_week_item_user_monery);
        // showmoney is parsed as HTML, so markup inside it styles the displayed amount.
        jf_week_item_user_monery.setText(Html.fromHtml(item.showmoney));

    }

}
