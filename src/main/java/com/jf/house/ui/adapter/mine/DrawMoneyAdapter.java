/*
 * Binds ChannelItem rows as amount choices. Channel id 0 shows the amount button with its title;
 * any other id shows only the alternative view.
 */
package com.jf.house.ui.adapter.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jf.gxb.R;

import app.news.model.ChannelItem;

import java.util.List;

public class DrawMoneyAdapter extends BaseQuickAdapter<ChannelItem, BaseViewHolder> {


    public DrawMoneyAdapter(int layoutResId, List<ChannelItem> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ChannelItem item) {
        if (item.getChannelId() == 0) {
            helper.setGone(R.id.mine_recycle_weixin_money, true);
            helper.setGone(R.id.mine_recycle_weixin_one, false);
            helper.setText(R.id.mine_recycle_weixin_money, item.getTitle());
            // Selection is read from the item on each bind, so after a change the adapter must be
            // refreshed to redraw the frame.
            helper.setBackgroundRes(R.id.mine_recycle_weixin_money, item.isSelected() ?
                    R.drawable.jf_bg_frame_red_corner_btn : R.drawable.jf_bg_frame_gray_box);
        } else {
            helper.setGone(R.id.mine_recycle_weixin_money, false);
            helper.setGone(R.id.mine_recycle_weixin_one, true);
        }

    }
}
