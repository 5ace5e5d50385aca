/*
 * Binds each group member slot to an avatar image and, on the first row only, an optional tip
 * view. A row at position 0, or any row whose uid is nonzero, loads item.avatar with a fallback
 * image on error. Every other row shows a fixed image resource instead.
 */
package com.jf.house.ui.adapter.invite;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.invite.InviteNewMainEntity;

import java.util.List;

public class AHNewInviteUserAdapter extends BaseQuickAdapter<InviteNewMainEntity.Groups, BaseViewHolder> {

    // 是否展示提示
    public boolean showTip = false;

    /**
     * Only stores the flag. Rows already bound change only after they are rebound, for example
     * when the adapter is notified.
     */
    public void setShowTip(boolean showTip) {
        this.showTip = showTip;
    }

    public AHNewInviteUserAdapter(int layoutResId, List<InviteNewMainEntity.Groups> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, InviteNewMainEntity.Groups item) {
        // 头像
        if (helper.getLayoutPosition() == 0 || item.uid != 0) {
            Glide.with(mContext)//开始加载图片
                    .load(item.avatar)//设置图片路径
                    .error(R.mipmap.jf_touxiang)
                    .into((ImageView) helper.getView(R.id.recycle_new_invite_user_icon));
        } else {
            // Reached only by rows after the first whose uid is 0; for example, position 2 with
            // uid 0 shows this image.
            Glide.with(mContext)//开始加载图片
                    .load(R.mipmap.jf_invite_xuxianjiahao)//设置图片路径
                    .into((ImageView) helper.getView(R.id.recycle_new_invite_user_icon));
        }
        //当前用户显示提示
        helper.setVisible(R.id.recycle_new_invite_user_tip, helper.getLayoutPosition() == 0 && showTip);
    }
}
