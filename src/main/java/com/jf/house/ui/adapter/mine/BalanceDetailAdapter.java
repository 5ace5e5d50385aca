/*
 * Binds one day of balance history per row: the date, the day's signed total, and a nested
 * RecyclerView that lists that day's entries through BalanceDetailItemAdapter. Each bind builds a
 * fresh inner adapter and layout manager for the row.
 */
package com.jf.house.ui.adapter.mine;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jf.commonlibs.utils.StringUtils;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.responseEntity.MineBalanceResponseEntity;

import java.util.ArrayList;
import java.util.List;

public class BalanceDetailAdapter extends BaseQuickAdapter<MineBalanceResponseEntity.MineBalanceDay, BaseViewHolder> {


    public BalanceDetailAdapter(int layoutResId, List<MineBalanceResponseEntity.MineBalanceDay> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MineBalanceResponseEntity.MineBalanceDay item) {
        helper.setText(R.id.mine_balance_item_date, item.getDate());
        // The test is >= 0, so a total of 0 also gets the explicit plus. Negative totals rely on
        // the formatter to supply the minus.
        helper.setText(R.id.mine_balance_item_amount, (item.getTotal() >= 0 ? "+" : "") + StringUtils.getDoubleText(item.getTotal()) + "元");
        // 内部adapter
        RecyclerView mineBalanceItemRecyclerView = helper.getView(R.id.mine_balance_item_recycle);
        List<MineBalanceResponseEntity.MineBalanceItem> itemEntityList = new ArrayList<>();
        // Copies the day's rows into a new list so the inner adapter does not hold the entity's
        // own list. A null row list throws here.
        itemEntityList.addAll(item.getRow());
        BalanceDetailItemAdapter balanceDetailAdapter = new BalanceDetailItemAdapter(R.layout.recycle_mine_balance_detail_item2, itemEntityList);
        // Turning off vertical scrolling leaves the inner list unable to scroll on its own, so
        // vertical scroll gestures go to the outer list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mineBalanceItemRecyclerView.setLayoutManager(linearLayoutManager);
        mineBalanceItemRecyclerView.setAdapter(balanceDetailAdapter);
    }


}
