/*
 * Backs a list view with the messages it is given, binding each message's text and send time into
 * a row inflated from jf_item_apprentice_msg. The constructor keeps the caller's list itself, so
 * the row count follows that list whenever the view asks again.
 */
package com.jf.house.ui.adapter.invite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.invite.InviteMsgEntity;

import java.util.List;

//徒弟消息列表适配器
public class AHApprenticeMsgListAdapter extends BaseAdapter {
    public List<InviteMsgEntity> messages;
    public Context context;

    public AHApprenticeMsgListAdapter(Context context, List<InviteMsgEntity> messages) {
        this.context = context;
        this.messages = messages;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids do not stay with a message when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused, and only its two texts are rewritten.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.jf_item_apprentice_msg, parent, false);
        }
        InviteMsgEntity item = messages.get(position);
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(item.msg);
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(item.send_time);
        return convertView;
    }
}
