/*
 * Binds the tasks an apprentice can complete, with progress, title, subtitle, reward and a receive
 * button whose background follows complete_state. Style 0 gives a gray background and hides the
 * bottom line on the last row; any other style gives a white background. markCompleted changes the
 * data and redraws every row.
 */
package com.jf.house.ui.adapter.invite;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.responseEntity.InviteMyMasterResponseEntity;

import java.util.List;

/**
 * 徒弟可完成的任务列表
 */

public class AHInviteMyApprensTaskAdapter extends BaseQuickAdapter<InviteMyMasterResponseEntity.TaskList, BaseViewHolder> {
    public int style;

    public AHInviteMyApprensTaskAdapter(int layoutResId, List<InviteMyMasterResponseEntity.TaskList> data, int style) {
        super(layoutResId, data);
        this.style = style;
    }

    //标记指定位置的任务已完成
    public void markCompleted(int position) {
        // Setting state 2 makes convert draw the gray button on the next redraw, and the parent
        // adapter's click handler then ignores this task.
        mData.get(position).setComplete_state(2);
        mData.get(position).setBut_txt("已完成");
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, InviteMyMasterResponseEntity.TaskList item) {
        if (style == 0) {
            helper.setBackgroundColor(R.id.myappren_task_item_layout, mContext.getResources().getColor(R.color.colorBgGray));
            // For style 0, the bottom line is shown on every row except the last, for example rows
            // 0–2 of a 4-item list.
            if (helper.getLayoutPosition() == mData.size() - 1) {
                helper.setGone(R.id.myappren_task_bottom_line, false);
            } else {
                helper.setGone(R.id.myappren_task_bottom_line, true);
            }
        } else {
            // With any style other than 0, the bottom line's visibility is left as it was.
            helper.setBackgroundColor(R.id.myappren_task_item_layout, mContext.getResources().getColor(R.color.colorWhiter));
        }
        helper.addOnClickListener(R.id.myappren_task_receive_btn);
        helper.setText(R.id.myappren_task_schedule, item.complete_num);
        helper.setText(R.id.myappren_task_level_name, item.title);
        helper.setText(R.id.myappren_task_level_tips, item.sub_title);
        helper.setText(R.id.myappren_task_money, item.receive_show_money + "元");
        // States 0 and 2 give a gray button and state 1 a red one; any other value leaves whatever
        // background the recycled view already had.
        switch (item.complete_state) {
            case 0:
            case 2:
                helper.setBackgroundRes(R.id.myappren_task_receive_btn, R.drawable.jf_bg_frame_gray_btn);
                break;
            case 1:
                helper.setBackgroundRes(R.id.myappren_task_receive_btn, R.drawable.jf_bg_frame_red_btn);
                break;
            default:
                break;
        }

        helper.setText(R.id.myappren_task_receive_btn, item.but_txt);
    }
}
