/*
 * Binds menu config entries into rows with a title and, for ids 1 to 7, a matching icon taken from
 * a fixed table.
 */
package com.jf.house.ui.adapter.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.responseEntity.MineConfigResponseEntity;

import java.util.List;

public class MineBBlTaskAdapter extends BaseQuickAdapter<MineConfigResponseEntity, BaseViewHolder> {

    /**
     * 1收益明细
     * 2提现记录
     * 3奖励卡
     * 4每日打卡
     * 5邀请好友赚钱
     * 6我的身体数据
     * 7设置
     */
    public int[] icons = {
            R.mipmap.jf_shouyimingxi_c,
            R.mipmap.jf_tixianjilu_c,
            R.mipmap.jf_jianglika_c,
            R.mipmap.jf_dakatiaozhand_c,
            R.mipmap.jf_yaoqinghaoyoud_c,
            R.mipmap.jf_shentishuju_c,
            R.mipmap.jf_shezhi_c
    };


    public MineBBlTaskAdapter(int layoutResId, List<MineConfigResponseEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MineConfigResponseEntity item) {
        helper.setText(R.id.mine_bbl_item_title, item.title);
        // Ids map one-based onto the icon table, so id 3 uses icons[2]. Ids outside 1..7 set no
        // image, so the row keeps the layout's image or the one left by a recycled row.
        if (item.id >= 1 && item.id <= 7) {
            helper.setImageResource(R.id.mine_bbl_item_icon, icons[item.id - 1]);
        }
    }

}
