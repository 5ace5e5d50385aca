/*
 * Binds task entities into list rows. Each row shows a title, a description, an optional reward
 * amount with an icon, a button styled by state and an optional progress bar. convert fills the
 * whole row and tags the button with the entity and the left layout with the task type, so a click
 * handler can read them back from the views. The suffix, set through setSuffix, is appended to the
 * title of type-10 tasks both in convert and in convertPayloads. A caller can therefore notify a
 * row with payload 10 to refresh only that title. State 1 buttons pulse until a later bind with
 * another state clears the animation.
 */
package com.jf.house.ui.adapter.mine;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jf.commonlibs.utils.NotNull;
import com.jf.commonlibs.widgets.TaskProgressBar;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.mine.MineTaskEntity;

import java.util.List;

public class MainBBlTaskAdapter extends BaseQuickAdapter<MineTaskEntity, BaseViewHolder> {
    // Appended to the title of task type 10
    public String suffix;

    public MainBBlTaskAdapter(int layoutResId, List<MineTaskEntity> data) {
        super(layoutResId, data);
    }

    /**
     * Scales the view between 80% and 100% of its size around its center. Each half-cycle takes
     * 500 ms and then reverses, with no end, so the button keeps pulsing until clearAnimation is
     * called on it.
     */
    public final void startBlinkAnimation(TextView btn) {
        AnimationSet set = new AnimationSet(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.8f, 1f, 0.8f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(500);
        //永久执行
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        //设置为重复的模式
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        set.addAnimation(scaleAnimation);
        btn.setAnimation(set);
        set.start();
    }

    @Override
    public void convert(BaseViewHolder helper, MineTaskEntity item) {
        // Registers the button with the adapter's child click listener; the entity tag lets that
        // listener read the bound task straight from the view.
        helper.addOnClickListener(R.id.mine_recycle_item_btn);
        helper.setTag(R.id.mine_recycle_item_btn, item);
        helper.setTag(R.id.mine_recycle_item_left_lay, item.getTask_type());

        TextView titleTv = helper.getView(R.id.mine_recycle_item_title);
        // The suffix is only added when it is set, so a missing suffix leaves the plain name.
        if(item.getTask_type() == 10 && NotNull.isNotNull(suffix)) {
            titleTv.setText(item.getName() + suffix);
        } else {
            titleTv.setText(item.getName());
        }

        helper.setText(R.id.mine_recycle_item_tips, item.getDesc());

        TextView goldTv = helper.getView(R.id.mine_recycle_item_gold);
        // A zero or negative award hides the amount. The cast drops the fraction, so 2.9 shows as
        // "+2".
        if (item.getAward_sum() > 0) {
            goldTv.setVisibility(View.VISIBLE);
            goldTv.setText("+" + (int) item.getAward_sum());
            // Other award types clear the right drawable, which a recycled row may still carry
            // from an earlier type-1 bind.
            if (item.getAward_type() == 1) {
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.jf_xinjinbi);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                goldTv.setCompoundDrawables(null, null, drawable, null);
            } else {
                goldTv.setCompoundDrawables(null, null, null, null);
            }
        } else {
            goldTv.setVisibility(View.GONE);
        }

        TextView btnView = helper.getView(R.id.mine_recycle_item_btn);
        // States 2 and above, and any other value, clear the animation so a recycled row that
        // pulsed for state 1 stops.
        if (item.getState() == 1) {
            btnView.setTextColor(Color.parseColor("#FFCC3E"));
            btnView.setBackgroundResource(R.drawable.jf_bg_frame_yellow_box);
            startBlinkAnimation(btnView);
        } else if (item.getState() == 2) {
            btnView.clearAnimation();
            btnView.setTextColor(Color.parseColor("#BCBCBC"));
            btnView.setBackgroundResource(R.drawable.jf_bg_frame_gray_round_box);
        } else {
            btnView.clearAnimation();
            btnView.setTextColor(Color.parseColor("#F85959"));
            btnView.setBackgroundResource(R.drawable.jf_bg_frame_red_box);
        }

        // Falls back to a fixed label when the entity gives no button name.
        btnView.setText(NotNull.isNotNull(item.getBtn_name()) ? item.getBtn_name() : "去完成");

        // Here setGone with true makes the bar visible. For max 5 and done 3, the bar is filled to
        // 3 of 5 and labelled "3/5".
        if (item.getProgress_max() > 0) {
            helper.setGone(R.id.mine_recycle_item_progress, true);
            TaskProgressBar taskProgressBar = helper.getView(R.id.mine_recycle_item_progress);
            taskProgressBar.setProgressParams(item.getProgress_max(), item.getProgress_done(), item.getProgress_done() + "/" + item.getProgress_max());
        } else {
            helper.setGone(R.id.mine_recycle_item_progress, false);
        }
    }

    @Override
    public void convertPayloads(BaseViewHolder helper, MineTaskEntity item, List<Object> payloads) {
        // Each payload is read as an Integer task type. Payload 10 rewrites only the title with
        // the suffix and leaves the other views untouched; other values are ignored here.
        super.convertPayloads(helper, item, payloads);
        for (Integer type : (List<Integer>) (List) payloads) {
            if(type == 10) {
                helper.setText(R.id.mine_recycle_item_title, item.getName() + suffix);
            }
        }
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }
}
