/*
 * ListView adapter for profit history: each row shows a date and total, then one child view per
 * profit entry. getView reuses convertView and keeps its holder in the view tag. getView also
 * rebuilds the child list from scratch on every call, because a recycled row still holds the
 * previous item's children.
 */
package com.jf.house.ui.adapter.invite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jf.commonlibs.utils.NotNull;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.invite.InviteProfitEntity;
import com.jf.house.mvp.model.entity.responseEntity.InviteProfitDetailResponseEntity;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

//邀请有奖详细收益适配器
public class AHInviteProfitListAdapter extends BaseAdapter {
    public List<InviteProfitDetailResponseEntity.ProfitDataDetail> details;
    public Context context;

    public AHInviteProfitListAdapter(Context context, List<InviteProfitDetailResponseEntity.ProfitDataDetail> details) {
        this.context = context;
        this.details = details;
    }

    @Override
    public int getCount() {
        return details.size();
    }

    /**
     * Returns the position itself rather than the detail object, so callers need the details list
     * to reach the data.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        InviteProfitDetailResponseEntity.ProfitDataDetail item = details.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.jf_item_invite_profit, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvTime.setText(item.date);
        // For a total of "8.5", the row reads "+8.5元".
        holder.tvMoney.setText("+" + item.total + "元");
        // Clearing first stops entries from a row's earlier use from staying after the new ones
        // are added.
        holder.allContent.removeAllViews();
        for (InviteProfitEntity entity : item.row) {
            View view = LayoutInflater.from(context).inflate(R.layout.jf_item_invite_profit_detail, null);
            TextView tv_money = view.findViewById(R.id.tv_money);
            TextView tv_name = view.findViewById(R.id.tv_name);
            TextView tv_detail = view.findViewById(R.id.tv_detail);
            // For an amount of "1.5", the text reads "+￥1.5元".
            tv_money.setText("+￥" + entity.amount + "元");
            String des;
            // Task type 2 shows the bare description and leaves tv_name as inflated; other types
            // show the apprentice name or "ID:"+uid, with the description prefixed by "-".
            if (2L == entity.task_type) {
                des = entity.task_desc;
            } else {
                tv_name.setText(NotNull.isNotNull(entity.apprentice_mame) ? entity.apprentice_mame : "ID:" + entity.uid_apprentice);
                des = "-" + entity.task_desc;
            }
            tv_detail.setText(des);
            holder.allContent.addView(view);
        }
        return convertView;
    }

    public static class ViewHolder {
        @BindView(R.id.tv_time)
        public TextView tvTime;
        @BindView(R.id.tv_money)
        public TextView tvMoney;
        @BindView(R.id.all_content)
        public AutoLinearLayout allContent;

        public ViewHolder(View view) {
            // ButterKnife.bind fills the three @BindView fields from the given view through the
            // matching binding class.
            ButterKnife.bind(this, view);
        }
    }
}
