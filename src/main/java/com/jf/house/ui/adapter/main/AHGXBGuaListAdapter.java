/*
 * Feeds a grid of GuaListEntity cells to an AdapterView. getView reuses the ViewHolder tagged on a
 * recycled view, sets the icon, and gives positions 0, 2, 6 and 8 a rounded background while every
 * other position gets the holder's original one. It then shows the money text or clears it. The
 * item list is held by reference, so changes the caller makes to it appear on the next getView
 * call.
 */
package com.jf.house.ui.adapter.main;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jf.commonlibs.utils.NotNull;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.main.GuaListEntity;

import java.util.List;

public class AHGXBGuaListAdapter extends BaseAdapter {

    public List<GuaListEntity> items;
    public Context context;

    public AHGXBGuaListAdapter(Context context, List<GuaListEntity> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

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
        GuaListEntity entity = items.get(position);
        // A fresh view gets a new holder stored as its tag, while a recycled view carries the
        // holder made when it was first inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.jf_item_gua, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.ivIcon.setImageResource(entity.iconId);
        // 四个角的格子使用圆角背景
        switch (position) {
            case 0:
                holder.rllItem.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_agray_top_left_radius_12));
                break;
            case 2:
                holder.rllItem.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_agray_top_right_radius_12));
                break;
            case 6:
                holder.rllItem.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_agray_bottom_left_radius_12));
                break;
            case 8:
                holder.rllItem.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_agray_bottom_right_radius_12));
                break;
            // Recycled views keep the background they were last given. A view first drawn at
            // position 0 and reused for position 4 would keep its rounded corner without this
            // reset to defaultBackground.
            default:
                holder.rllItem.setBackground(holder.defaultBackground);
                break;
        }
        // When money is absent the text view is cleared.
        if (NotNull.isNotNull(entity.money)) {
            holder.tvMoney.setText(entity.money);
        } else {
            holder.tvMoney.setText("");
        }

        return convertView;
    }

    public static class ViewHolder {

        @BindView(R.id.rll_item)
        public RelativeLayout rllItem;
        @BindView(R.id.iv_icon)
        public ImageView ivIcon;
        @BindView(R.id.tv_money)
        public TextView tvMoney;
        /**
         * The background from the inflated layout, captured before any position changes it, so
         * non-corner cells can be reset to it.
         */
        public Drawable defaultBackground;

        /**
         * bind must run before rllItem is read, because until then the field is null.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            defaultBackground = rllItem.getBackground();
        }

    }

}
