/*
 * Feeds a list of game entries into row views that show an icon, a name, two money amounts and up
 * to two award title/description pairs. getView takes the entry at the row position. It inflates a
 * row or reuses the one passed in, with its ViewHolder kept in the view tag. Then it fills the
 * holder's views from that entry, with the icon loaded through GlideArms.
 */
package com.jf.house.ui.adapter.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jf.commonlibs.utils.NotNull;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.makemoney.GameInfoEntity;

import com.jess.arms.http.imageloader.glide.GlideArms;

import java.util.List;

public class AHMainPartakeListAdapter extends BaseAdapter {

    public Context context;
    public List<GameInfoEntity> entities;

    public AHMainPartakeListAdapter(Context context, List<GameInfoEntity> entities) {
        this.context = context;
        this.entities = entities;
    }

    @Override
    public int getCount() {
        // The row count follows the list passed to the constructor. The list is kept by reference,
        // not copied, so a null list fails here.
        return entities.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the GameInfoEntity. Callers that need the entry must
        // read it from entities.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        GameInfoEntity gameInfoEntity = entities.get(i);
        ViewHolder viewHolder;
        // A null view means there is no row to reuse. A new row is inflated and its holder stored
        // as the tag. Otherwise the tag set on that earlier pass is read back.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.jf_item_partake_list, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Rows are reused, so every view is set on each call. Otherwise a recycled row could keep
        // the icon or text of the entry it showed before.
        GlideArms.with(context).load(gameInfoEntity.getImgurl()).into((viewHolder).ivGameIcon);
        viewHolder.tvGameName.setText(gameInfoEntity.getAdname());
        viewHolder.tvGetMoney.setText(gameInfoEntity.getDone_money());
        viewHolder.tvShowMoney.setText(gameInfoEntity.getShowmoney());
        // Only one- or two-entry profit lists fill the award views. A null or empty list, or one
        // with three or more entries, leaves them all empty.
        viewHolder.tvAward1.setText("");
        viewHolder.tvAward1Desc.setText("");
        viewHolder.tvAward2.setText("");
        viewHolder.tvAward2Desc.setText("");
        if (NotNull.isNotNull(gameInfoEntity.getProfit()) && gameInfoEntity.getProfit().size() > 0){
            if (gameInfoEntity.getProfit().size() == 1) {
                viewHolder.tvAward1.setText(gameInfoEntity.getProfit().get(0).title);
                viewHolder.tvAward1Desc.setText(gameInfoEntity.getProfit().get(0).desc);
            }else if (gameInfoEntity.getProfit().size() == 2){
                viewHolder.tvAward1.setText(gameInfoEntity.getProfit().get(0).title);
                viewHolder.tvAward1Desc.setText(gameInfoEntity.getProfit().get(0).desc);
                viewHolder.tvAward2.setText(gameInfoEntity.getProfit().get(1).title);
                viewHolder.tvAward2Desc.setText(gameInfoEntity.getProfit().get(1).desc);
            }
        }
        return view;
    }

    /**
     * Holds the row's views so getView can skip the lookups once the row has been created.
     */
    public static class ViewHolder {
        @BindView(R.id.iv_game_icon)
        public ImageView ivGameIcon;
        @BindView(R.id.tv_game_name)
        public TextView tvGameName;
        @BindView(R.id.tv_time)
        public TextView tvTime;
        @BindView(R.id.tv_show_money)
        public TextView tvShowMoney;
        @BindView(R.id.tv_get_money)
        public TextView tvGetMoney;
        @BindView(R.id.tv_award_1)
        public TextView tvAward1;
        @BindView(R.id.tv_award_1_desc)
        public TextView tvAward1Desc;
        @BindView(R.id.tv_award_2)
        public TextView tvAward2;
        @BindView(R.id.tv_award_2_desc)
        public TextView tvAward2Desc;
        public ViewHolder(View rootView) {
            // Fills the fields annotated with @BindView from rootView, which here is the inflated
            // jf_item_partake_list row.
            ButterKnife.bind(this,rootView);
        }
    }
}
