/*
 * Binds apprentice rows: avatar or a default image, a dot when apprentice_state is 1, the nickname
 * or "ID:"+uid, last login time and amount. Expanded rows show a nested task list. Clicking a task
 * whose complete_state is 1 calls receiveReward on the hosting AHMyApprenActivity and points
 * taskAdapter at that row's nested adapter, so a later markCompleted call here updates the list
 * that was clicked.
 */
package com.jf.house.ui.adapter.invite;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jf.commonlibs.utils.NotNull;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.responseEntity.InviteMyApprenticeResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.InviteMyMasterResponseEntity;
import com.jf.house.ui.activity.invite.AHMyApprenActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的徒弟列表
 */
public class AHInviteMyApprensAdapter extends BaseQuickAdapter<InviteMyApprenticeResponseEntity.ApprenticesUser, BaseViewHolder> {
    /**
     * taskAdapter and taskList are shared by all rows. Each first expansion of a row replaces
     * their contents, and a task click also points taskAdapter at the clicked row's adapter.
     */
    public AHInviteMyApprensTaskAdapter taskAdapter;
    public List<InviteMyMasterResponseEntity.TaskList> taskList = new ArrayList<>();

    public AHInviteMyApprensAdapter(int layoutResId, List<InviteMyApprenticeResponseEntity.ApprenticesUser> data) {
        super(layoutResId, data);
    }

    //标记指定位置的任务已完成
    public void markCompleted(int position) {
        // Delegates to whichever nested adapter taskAdapter currently refers to; taskAdapter has
        // to be set by an expansion or a click before this is called.
        taskAdapter.markCompleted(position);
    }

    @Override
    public void convert(BaseViewHolder helper, InviteMyApprenticeResponseEntity.ApprenticesUser item) {
        if (NotNull.isNotNull(item.avatar)) {
            Glide.with(mContext).load(item.avatar).into((ImageView) helper.getView(R.id.myappren_info_icon));
        } else {
            Glide.with(mContext).load(R.mipmap.jf_touxiang).into((ImageView) helper.getView(R.id.myappren_info_icon));
        }
        if (item.apprentice_state == 1) {
            helper.setGone(R.id.myappren_info_dot, true);
        } else {
            helper.setGone(R.id.myappren_info_dot, false);
        }
        // A missing nickname falls back to the uid, for example "ID:1024".
        helper.setText(R.id.myappren_info_name, (NotNull.isNotNull(item.nick_name)) ? item.nick_name : "ID:" + item.uid);
        helper.setText(R.id.myappren_info_time, "最后一次上线:" + item.last_login);
        helper.setText(R.id.myappren_info_money, "+" + item.amount + "元");
        if (item.isExpand) {
            helper.setImageResource(R.id.myappren_info_arrow_img, R.mipmap.jf_shouqi);
            helper.setGone(R.id.myappren_info_item_recycle, true);
            // Every bind of an expanded row gives its nested list its own task list and listener;
            // isSetData only marks the first expansion, which updates the shared fields.
            final List<InviteMyMasterResponseEntity.TaskList> rowTasks = new ArrayList<>(item.row);
            // Style 0 selects the gray background and the last-row bottom-line handling in the
            // task adapter.
            final AHInviteMyApprensTaskAdapter rowAdapter = new AHInviteMyApprensTaskAdapter(R.layout.recycle_invite_myappren_task_item, rowTasks, 0);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            RecyclerView recyclerView = helper.getView(R.id.myappren_info_item_recycle);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(rowAdapter);
            rowAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // State is read at click time, so after markCompleted sets it to 2, further
                    // clicks on that task do nothing.
                    int state = rowTasks.get(position).complete_state;
                    if (state == 1) {
                        taskAdapter = rowAdapter;
                        ((AHMyApprenActivity) mContext).receiveReward(rowTasks.get(position), item.uid, helper.getLayoutPosition(), position, 1);
                    }
                }
            });
            if (!item.isSetData) {
                //首次展开时更新共享的taskList和taskAdapter
                item.setSetData(true);
                taskList.clear();
                taskList.addAll(item.row);
                taskAdapter = rowAdapter;
            }
        } else {
            // A collapsed row hides its nested list and shows the down arrow; the nested adapter
            // built earlier stays on the RecyclerView.
            helper.setGone(R.id.myappren_info_item_recycle, false);
            helper.setImageResource(R.id.myappren_info_arrow_img, R.mipmap.jf_xialajiantou);
        }
    }
}
