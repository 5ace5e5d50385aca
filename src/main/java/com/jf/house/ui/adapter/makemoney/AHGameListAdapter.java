/*
 * Feeds a list of GameInfoEntity objects to an AdapterView, one row per entity in list order.
 * getView reuses a recycled row when one is passed in and takes its ViewHolder from the row's tag.
 * Otherwise it inflates the row layout and binds a new holder through ButterKnife. Each call then
 * loads the rounded icon, writes name, money and first description, and shows or hides the tag
 * label.
 */
package com.jf.house.ui.adapter.makemoney;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jf.commonlibs.utils.NotNull;
import com.jf.commonlibs.utils.ScreenUtils;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.makemoney.GameInfoEntity;

import com.jess.arms.http.imageloader.glide.GlideArms;

import java.util.List;

public class AHGameListAdapter extends BaseAdapter {

    /**
     * Held by reference and read directly by getCount and getView, so a null list throws there.
     */
    public List<GameInfoEntity> entities;
    public Context context;
    /**
     * Applies to every row alike: true shows the tag label, false sets it GONE.
     */
    public boolean tagVisible;

    public AHGameListAdapter(Context context, List<GameInfoEntity> entities, boolean tagVisible) {
        this.entities = entities;
        this.context = context;
        this.tagVisible = tagVisible;
    }

    @Override
    public int getCount() {
        return entities.size();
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
        GameInfoEntity entity = entities.get(position);
        ViewHolder viewHolder = null;
        // The tag keeps the ViewHolder, so a recycled row skips both inflation and the view
        // lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.jf_fg_game_list_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)convertView.getTag();
        }

        // Both branches matter because rows are reused: without the clear, a row whose entity has
        // no image URL would keep the icon, or a pending load, from the entity it showed before.
        if (NotNull.isNotNull(entity.getImgurl())){
            // The corner radius is 15 dp converted to pixels for the current screen density.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(ScreenUtils.dipToPixels(context,15)))
                    ;
            GlideArms.with(context).load(entity.getImgurl()).apply(options).into(viewHolder.ivIcon);
        } else {
            GlideArms.with(context).clear(viewHolder.ivIcon);
            viewHolder.ivIcon.setImageDrawable(null);
        }
        viewHolder.tvAppName.setText(entity.getAdname());
        viewHolder.tvAppMoney.setText(entity.getShowmoney());
        viewHolder.tvDesc.setText(entity.getFirst_des());
        viewHolder.tvTag.setVisibility(tagVisible ? View.VISIBLE:View.GONE);

        return convertView;
    }

    public static class ViewHolder {
        @BindView(R.id.iv_icon)
        public ImageView ivIcon;
        @BindView(R.id.tv_app_name)
        public TextView tvAppName;
        @BindView(R.id.tv_app_money)
        public TextView tvAppMoney;
        @BindView(R.id.tv_desc)
        public TextView tvDesc;
        @BindView(R.id.tv_tag)
        public TextView tvTag;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
