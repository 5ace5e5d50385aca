/*
 * Binds one balance entry per row: its signed amount, its source text and its time.
 */
package com.jf.house.ui.adapter.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jf.commonlibs.utils.StringUtils;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.responseEntity.MineBalanceResponseEntity;

import java.util.List;

public class BalanceDetailItemAdapter extends BaseQuickAdapter<MineBalanceResponseEntity.MineBalanceItem, BaseViewHolder> {


    public BalanceDetailItemAdapter(int layoutResId, List<MineBalanceResponseEntity.MineBalanceItem> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper,  MineBalanceResponseEntity.MineBalanceItem item) {
        // money_type 1 formats the amount as money with the 元 suffix. Any other type truncates it
        // to an int and uses the 金币 suffix. Non-negative amounts get a leading plus in both cases,
        // so type 2 with 12.7 shows +12 followed by 金币.
        helper.setText(R.id.mine_balance_item_money, item.money_type == 1 ? (item.getMoney() >= 0 ? "+" + StringUtils.getDoubleText(item.getMoney()) + "元"
                : StringUtils.getDoubleText(item.getMoney()) + "元") : (item.getMoney() >= 0 ? "+" + (int) item.getMoney() + "金币"
                : (int) item.getMoney() + "金币"));
        helper.setText(R.id.mine_balance_item_desc, item.getSource());
        helper.setText(R.id.mine_balance_item_time, item.getTime());

    }
}
