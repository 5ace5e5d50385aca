/*
 * Lists refresh-time rules and marks one row with an image, choosing that row from the hour of day
 * at construction time.
 */
package com.jf.house.ui.adapter.gua;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.main.HomeRefreshRuleEntity;

import java.util.Calendar;
import java.util.List;

public class AHCardTimeAdapter extends BaseQuickAdapter<HomeRefreshRuleEntity, BaseViewHolder> {
    public int highlightIndex;
    public AHCardTimeAdapter(int layoutResId, List<HomeRefreshRuleEntity> data) {
        super(layoutResId, data);
        // Hours 1–7 give 1, 8–11 give 2, 12–16 give 3, 17–19 give 4, and hour 0 and 20–23 give 0;
        // for example, 14:00 selects row 3. The index is fixed when the adapter is built.
        int h = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (h>0&&h<8){
            highlightIndex = 1;
        }else if (h>=8&&h<12){
            highlightIndex = 2;
        }else if (h>=12&&h<17){
            highlightIndex = 3;
        }else if (h>=17&&h<20){
            highlightIndex = 4;
        }else {
            highlightIndex = 0;
        }
    }

    @Override
    public void convert(BaseViewHolder helper, HomeRefreshRuleEntity item) {
        helper.setText(R.id.recycle_item_card_refresh_time,item.Time);
        helper.setText(R.id.recycle_item_card_refresh_num,item.Describe);
        // setGone shows the image only on the row whose layout position equals highlightIndex and
        // hides it on every other row.
        helper.setGone(R.id.recycle_item_card_refresh_image,helper.getLayoutPosition() == highlightIndex);
    }
}
