/*
 * Binds task rows: title, description, an optional reward label with a coin icon, and an action
 * button styled by the task's state. The button's clicks go to the adapter's child-click listener,
 * and its tag stores the item so the handler knows which task was tapped. State 1 also starts an
 * endless pulse on the button. Each bind first clears any running animation, so recycled rows do
 * not keep pulsing.
 */
package com.jf.house.ui.adapter.mine;

import android.animation.ValueAnimator;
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
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.responseEntity.MineInfoResponseEntity;

import java.util.List;

public class MainBBlNewTaskAdapter extends BaseQuickAdapter<MineInfoResponseEntity.NewTaskEntity, BaseViewHolder> {

    public MainBBlNewTaskAdapter(int layoutResId, List<MineInfoResponseEntity.NewTaskEntity> data) {
        super(layoutResId, data);
    }


    /**
     * Scales the view from 80% to full size around its center over 500 ms and then back, repeating
     * until clearAnimation is called.
     */
    public final void startPulseAnimation(TextView textView) {
        AnimationSet animationSet = new AnimationSet(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(500);
        scaleAnimation.setRepeatCount(ValueAnimator.INFINITE);
        scaleAnimation.setRepeatMode(ValueAnimator.REVERSE);

        animationSet.addAnimation(scaleAnimation);
        textView.setAnimation(animationSet);

        animationSet.start();
    }

    @Override
    public void convert(BaseViewHolder helper, MineInfoResponseEntity.NewTaskEntity item) {
        // The tags let the click handler recover the task from the button and the task type from
        // the left layout.
        helper.addOnClickListener(R.id.mine_recycle_item_btn);
        helper.setTag(R.id.mine_recycle_item_btn, item);
        helper.setTag(R.id.mine_recycle_item_left_lay, item.task_type);
        int type = item.task_type;
        helper.setText(R.id.mine_recycle_item_title, item.name);
        helper.setText(R.id.mine_recycle_item_tips, item.desc);
        TextView tvGold = helper.getView(R.id.mine_recycle_item_gold);
        //显示需要做的金币
        if (NotNull.isNotNull(item.rewards)) {
            tvGold.setVisibility(View.VISIBLE);
            tvGold.setText(item.rewards);
            if (item.award_type == 1) {
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.jf_xinjinbi);
                // Compound drawables need bounds before setCompoundDrawables will draw them. Here
                // the bounds are the image's own minimum size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvGold.setCompoundDrawables(null, null, drawable, null);
            } else {
                // Reused rows that showed the coin icon need it cleared explicitly.
                tvGold.setCompoundDrawables(null, null, null, null);
            }

        } else {
            tvGold.setVisibility(View.GONE);
        }
        TextView textView = helper.getView(R.id.mine_recycle_item_btn);
        textView.clearAnimation();
        if (item.state == 0) {
            textView.setTextColor(Color.parseColor("#F85959"));
            textView.setBackgroundResource(R.drawable.jf_bg_frame_red_box);
        }else if (item.state == 1){
            textView.setTextColor(Color.parseColor("#FFCC3E"));
            textView.setBackgroundResource(R.drawable.jf_bg_frame_yellow_box);
            startPulseAnimation(textView);
        }else {
            textView.setTextColor(Color.parseColor("#BCBCBC"));
            textView.setBackgroundResource(R.drawable.jf_bg_frame_gray_round_box);
        }
        // Falls back to a fixed label when the item has no button name.
        textView.setText(NotNull.isNotNull(item.btn_name)? item.btn_name : "去完成");

        helper.setGone(R.id.mine_recycle_item_progress, false);

    }
}
