/*
 * Shows tasks in a RecyclerView and keeps them in step with bus events. initData builds the list,
 * the adapter and the layout manager. Two EventBus subscribers then either replace the whole task
 * list or mark one entry as finished. An item-child click on a task whose complete_state is 1 asks
 * the hosting AHMyApprenActivity to claim that task's reward.
 */
package com.jf.house.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.responseEntity.InviteMyMasterResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.InviteRewardResponseEntity;
import com.jf.house.ui.activity.invite.AHMyApprenActivity;
import com.jf.house.ui.adapter.invite.AHInviteMyApprensTaskAdapter;

import app.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class AHMasterFragment extends BaseFragment {

    @BindView(R.id.jf_fg_master_recycle)
    public RecyclerView jfFgMasterRecycle;

    /**
     * The same instance is handed to the adapter; the handlers change it in place and notify the
     * adapter rather than assigning a new list. It is null until setupRecycler runs, so an event
     * arriving before initData would fail.
     */
    public List<InviteMyMasterResponseEntity.TaskList> taskList;

    public AHInviteMyApprensTaskAdapter taskAdapter;

    public View rootView;

    @Subscriber(tag = "invite_fragment_master")
    private void updateApprentice(InviteMyMasterResponseEntity entity) {
        // Clearing first means the new entity.list fully replaces the old entries instead of being
        // appended.
        taskList.clear();
        taskList.addAll(entity.list);
        taskAdapter.notifyDataSetChanged();
    }

    @Subscriber(tag = "invite_fragment_master_reward")
    private void updateApprentice(InviteRewardResponseEntity entity) {
        // childPosition must be a valid index into taskList, or get throws. State 2 and the button
        // text are written onto the same entry before the refresh.
        taskList.get(entity.childPosition).setComplete_state(2);
        taskList.get(entity.childPosition).setBut_txt("已完成");
        taskAdapter.notifyDataSetChanged();
    }

    public final void setupRecycler() {
        taskList = new ArrayList<>();

        taskAdapter = new AHInviteMyApprensTaskAdapter(R.layout.recycle_invite_myappren_task_item, taskList, 1);

        LinearLayoutManager indentityLayoutManager = new LinearLayoutManager(getContext());
        jfFgMasterRecycle.setLayoutManager(indentityLayoutManager);
        jfFgMasterRecycle.setAdapter(taskAdapter);

        taskAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only state 1 triggers a claim, and clicks in any other state are ignored. The
                // cast assumes the host activity is an AHMyApprenActivity.
                if(taskList.get(position).complete_state==1){
                    ((AHMyApprenActivity) getActivity()).receiveReward(taskList.get(position), 0L, -1, position, 2);
                }
            }
        });
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so later calls return the same tree instead of inflating
        // again.
        if(rootView==null) {
            rootView = inflater.inflate(R.layout.jf_ac_myappren_right_fragment, container, false);
        }
        return rootView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        setupRecycler();
    }
}
