/*
 * Fills each punch record row with its day, its status and its money text, parsing the status as
 * HTML so that markup in it shows as styled text.
 */
package com.jf.house.ui.adapter.punch;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.responseEntity.PunchMyRecordResponseEntity;

import java.util.List;

public class PunchRecordAdapter extends BaseQuickAdapter<PunchMyRecordResponseEntity.PunchData, BaseViewHolder> {

    public PunchRecordAdapter(int layoutResId, List<PunchMyRecordResponseEntity.PunchData> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PunchMyRecordResponseEntity.PunchData item) {
        helper.setText(R.id.punch_record_item_date,item.day);
        // Html.fromHtml turns tags into spans, and plain text passes through unchanged.
        helper.setText(R.id.punch_record_item_state, Html.fromHtml(item.status));
        helper.setText(R.id.punch_record_item_money,item.show_money);
    }
}
