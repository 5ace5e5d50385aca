/*
 * Binds one record per row: the account, the amount with a ¥ prefix, the time and a colored status
 * message. The divider is hidden on the final row.
 */
package com.jf.house.ui.adapter.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jf.commonlibs.utils.StringUtils;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.responseEntity.MineRecordResponseEntity;

import java.util.List;

public class DrawRecoedAdapter extends BaseQuickAdapter<MineRecordResponseEntity.RecordDetail, BaseViewHolder> {


    public DrawRecoedAdapter(int layoutResId, List<MineRecordResponseEntity.RecordDetail> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MineRecordResponseEntity.RecordDetail item) {
        helper.setText(R.id.jf_ac_record_acount, item.account);
        helper.setText(R.id.jf_ac_record_money, "¥" + StringUtils.getDoubleText(item.amount));
        helper.setText(R.id.jf_ac_record_date, item.time);
        // Status 1 or 3 colors the message green and any other value colors it red. The displayed
        // text comes from message, not from the status code.
        helper.setTextColor(R.id.jf_ac_record_status,item.status == 1 || item.status == 3
                ? mContext.getResources().getColor(R.color.colorGreen) : mContext.getResources().getColor(R.color.colorRed));
        helper.setText(R.id.jf_ac_record_status, item.message);
        //设置最后一条是否显示线
        if (helper.getLayoutPosition() == mData.size() - 1){
            helper.setGone(R.id.jf_record_item_line, false);
        } else {
            helper.setGone(R.id.jf_record_item_line, true);
        }

    }
}
