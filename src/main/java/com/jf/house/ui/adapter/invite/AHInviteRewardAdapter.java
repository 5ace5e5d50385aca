/*
 * Binds invite reward levels: the level number, the amount formatted by StringUtils.getDoubleText
 * with a "+" prefix and "元" suffix, and a remark. Clicks on the row's button go to the adapter's
 * item-child click listener.
 */
package com.jf.house.ui.adapter.invite;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jf.commonlibs.utils.StringUtils;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.responseEntity.InviteHomeResponseEntity;

import java.util.List;

public class AHInviteRewardAdapter extends BaseQuickAdapter<InviteHomeResponseEntity.RuleInviteBase, BaseViewHolder> {

    public AHInviteRewardAdapter(int layoutResId, List<InviteHomeResponseEntity.RuleInviteBase> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, InviteHomeResponseEntity.RuleInviteBase item) {
        helper.addOnClickListener(R.id.item_invite_appren_btn);
        // Appending "" turns the level into a string, so setText takes its text overload rather
        // than treating a number as a resource id.
        helper.setText(R.id.item_invite_reward_level, item.level + "");
        helper.setText(R.id.item_invite_reward_money, "+" + StringUtils.getDoubleText(item.amount) + "元");
        helper.setText(R.id.item_invite_reward_tips, item.remark);
    }
}
