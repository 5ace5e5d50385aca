/*
 * Lists daily sign-in reward bags in a classic list adapter and lets the user claim one. getView
 * reuses row views through a ButterKnife-bound ViewHolder, loads each bag's image and shows one of
 * three states: already claimed, ready to claim, or in progress. Clicking a ready bag asks the
 * presenter to claim it by its required streak length. The presenter answers through the
 * CheckInView callbacks: success posts an event tagged "refresh_sign_detail", and failure shows
 * the message as a toast. The adapter creates and owns its presenter.
 */
package com.jf.house.ui.adapter.mine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jf.commonlibs.widgets.LineProgressBar;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.mine.MineCheckInRewardEntity;
import com.jf.house.mvp.model.entity.mine.WelfareBagEntity;
import com.jf.house.mvp.presenter.mine.MinePresenter;
import com.zhy.autolayout.AutoLinearLayout;

import androidx.core.content.ContextCompat;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 *  每日签到福袋列表适配器
 */

public class SignBagAdapter extends BaseAdapter implements MinePresenter.CheckInView {

    /**
     * Used for inflating rows, resolving colors and drawables, loading images and showing toasts.
     */
    public Context context;
    public List<WelfareBagEntity> welfareList;
    public MinePresenter presenter;

    public SignBagAdapter(Context context,List<WelfareBagEntity> welfareList) {
        this.context = context;
        this.welfareList = welfareList;
        // The adapter must be registered as the check-in view before any claim so that the results
        // reach showCheckInReward or onFailure.
        presenter = new MinePresenter(context);
        presenter.setCheckInView(this);
    }

    /**
     * 领取成功
     *
     */
    @Override
    public void showCheckInReward(MineCheckInRewardEntity mineCheckInRewardEntity) {
        // The adapter does not change welfareList here. The rows change only if a subscriber to
        // this tag reloads the data.
        EventBus.getDefault().post("refresh_sign_detail", "refresh_sign_detail");
    }

    @Override
    public void onFailure(String path, String code, String msg) {
        // On failure, the server's message is shown. The path and code are not used.
        ArmsUtils.makeText(context, msg);
    }

    @Override
    public int getCount() {
        // The count is read live from the backing list, so list changes appear after
        // notifyDataSetChanged.
        return welfareList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position, not the entity; code that needs the entity must index welfareList.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        final WelfareBagEntity entity = welfareList.get(i);
        ViewHolder holder;
        // A new row is inflated without a parent and keeps its holder as a tag. Recycled rows
        // reuse that holder, so every branch below resets each view it changes.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.jf_item_sign_in_detail_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The same default image shows while loading and when loading fails.
        GlideArms.with(context).load(entity.img)
                .placeholder(R.mipmap.jf_qiandaomorentu)
                .error(R.mipmap.jf_qiandaomorentu)
                .into(holder.ivPic);

        // For a bag with max 7, the title shows the 7 in red through Html.fromHtml.
        String strTitle = "连续签到<font color='#EE3030'>"+entity.max+"</font>天可领";
        holder.tvTitle.setText(Html.fromHtml(strTitle));

        // A claimed bag shows the pink claimed style with its icon on the left. Removing the click
        // listener stops a recycled row from claiming through a listener set for a ready bag.
        if (entity.status) {
            holder.rlDone.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_pink_radius_20));
            holder.tvGetDone.setTextColor(ContextCompat.getColor(context, R.color.colorTextRed));
            Drawable img_on = ContextCompat.getDrawable(context, R.mipmap.jf_yilingqu);
            img_on.setBounds(0, 0, img_on.getMinimumWidth(), img_on.getMinimumHeight());
            holder.tvGetDone.setCompoundDrawables(img_on, null, null, null);
            holder.tvGetDone.setText("已领取");
            holder.rlDone.setOnClickListener(null);
            holder.rlDone.setVisibility(View.VISIBLE);
            holder.allSignProgress.setVisibility(View.GONE);
        } else {
            // A bag is ready when done equals max. The listener captures entity.max, so clicking a
            // 7-day bag claims with 7.
            if (entity.done == entity.max) {
                holder.rlDone.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_red_radius_20));
                holder.tvGetDone.setTextColor(ContextCompat.getColor(context, R.color.colorWhiter));
                holder.tvGetDone.setCompoundDrawables(null, null, null, null);
                holder.tvGetDone.setText("领福袋");
                holder.rlDone.setOnClickListener(view -> presenter.claimLuckyBag(entity.max));
                holder.rlDone.setVisibility(View.VISIBLE);
                holder.allSignProgress.setVisibility(View.GONE);
            } else {
                // Float division gives the fill percentage: done 3 and max 7 give about 42.86, and
                // the label reads "3/7".
                holder.lpProgress.setPercentage((float) entity.done / (float) entity.max * 100);
                holder.tvProgressTip.setText(entity.done + "/" + entity.max);
                holder.rlDone.setVisibility(View.GONE);
                holder.allSignProgress.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }

    /**
     * ButterKnife fills these fields from the row view through the generated binding class.
     */
    public static class ViewHolder {
        @BindView(R.id.iv_pic)
        public ImageView ivPic;
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_get_done)
        public TextView tvGetDone;
        @BindView(R.id.lp_progress)
        public LineProgressBar lpProgress;
        @BindView(R.id.tv_progress_tip)
        public TextView tvProgressTip;
        @BindView(R.id.all_sign_progress)
        public AutoLinearLayout allSignProgress;
        @BindView(R.id.rl_done)
        public RelativeLayout rlDone;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
