/*
 * Shows the sign-in detail screen from one SignInDetailResponseEntity. initData creates a
 * MinePresenter, registers this activity as its SignInDetailView and requests the detail. The
 * presenter answers through showSignInDetail or showError. renderSignDetail rebuilds every part of
 * the screen on each answer: day counts, the period count, the calendar grid, rank trend texts
 * with arrow icons, progress circles and the bag grid. An EventBus event tagged
 * "refresh_sign_detail" requests the detail again, which triggers a full re-render.
 */
package com.jf.house.ui.activity.mine;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jf.commonlibs.widgets.CircleProgressBar;
import com.jf.commonlibs.widgets.ScrollGridView;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.responseEntity.SignInDetailResponseEntity;
import com.jf.house.mvp.presenter.mine.MinePresenter;
import com.jf.house.ui.adapter.mine.CheckInDayAdapter;
import com.jf.house.ui.adapter.mine.SignBagAdapter;

import core.app.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import org.simple.eventbus.Subscriber;

/**
 *
 * 每日签到
 */
public class AHSignDetailActivity extends BaseActivity implements MinePresenter.SignInDetailView{
    @BindView(R.id.tv_all_sign_day)
    public TextView tvAllSignDay;
    @BindView(R.id.tv_continue_sign)
    public TextView tvContinueSign;
    @BindView(R.id.cp_continue_sign)
    public CircleProgressBar cpContinueSign;
    @BindView(R.id.tv_continue_rank)
    public TextView tvContinueRank;
    @BindView(R.id.cp_total_sign)
    public CircleProgressBar cpTotalSign;
    @BindView(R.id.tv_total_rank)
    public TextView tvTotalRank;
    @BindView(R.id.sgv)
    public ScrollGridView sgv;
    @BindView(R.id.mine_checkin_recycle)
    public RecyclerView mineCheckinRecycle;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_sign)
    public TextView tvSign;

    /**
     * Assigned in initData. refreshData calls through it, so events are only served once initData
     * has run.
     */
    public MinePresenter presenter;
    /**
     * A new adapter is created and stored here on every render, replacing the previous one.
     */
    public CheckInDayAdapter checkInAdapter;
    /**
     * Selected by the EventBus tag alone, and the String payload is ignored. The fresh data comes
     * back through showSignInDetail.
     */
    @Subscriber(tag = "refresh_sign_detail")
    private void refreshData(String s){
        presenter.getSignInDetail();
    }
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.jf_ac_daily_sign_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        presenter = new MinePresenter(this);
        presenter.setSignInDetailView(this);
        presenter.getSignInDetail();
        ivBack.setOnClickListener(v -> finish());
    }

    @Override
    public void showSignInDetail(SignInDetailResponseEntity responseEntity) {
        renderSignDetail(responseEntity);
    }

    public final void renderSignDetail(SignInDetailResponseEntity responseEntity) {
        String siginrDaySB = responseEntity.total_day + "天";
        Spannable span = new SpannableString(siginrDaySB);
        // The 40dip size covers every character except the trailing unit character. For example,
        // total_day 12 gives "12天", and only indices 0 to 2 ("12") are enlarged.
        span.setSpan(new AbsoluteSizeSpan(40, true), 0, siginrDaySB.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvAllSignDay.setText(span);
        tvContinueSign.setText("连续签到：" + responseEntity.continual_day + "天");
        cpContinueSign.setValue(responseEntity.continual_rank.beyond);
        // Html.fromHtml turns the font tag into a colored span around done/max. For example, done
        // 3 and max 7 show "3/7" in that color.
        String signInfo = "本期已签  <font color='#EE3030'>"+responseEntity.current_period.done+"/"+responseEntity.current_period.max+"</font>";
        tvSign.setText(Html.fromHtml(signInfo));
        // Seven cells per row, and the overridden manager refuses horizontal scrolling.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 7) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        mineCheckinRecycle.setLayoutManager(gridLayoutManager);
        // Backed directly by the period's calendar list from the response.
        checkInAdapter = new CheckInDayAdapter(R.layout.recycle_checkin_item, responseEntity.current_period.calendar);
        mineCheckinRecycle.setAdapter(checkInAdapter);
        String continueRank ;
        // A trend of 0 counts as a rise, so it shows the up icon and the text "0".
        if(responseEntity.continual_rank.trend>=0){
            Drawable drawable = ContextCompat.getDrawable(this,R.mipmap.jf_shangsheng);
            // setCompoundDrawables draws with the drawable's current bounds, so the bounds are set
            // to its minimum size first; without them the icon would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvContinueRank.setCompoundDrawables(null,null,drawable,null);
            String upstr = responseEntity.continual_rank.trend+"";
            if(responseEntity.continual_rank.trend>10000){
                // Values above 10000 show the whole number of ten-thousands plus "万+". For example,
                // 25000 shows as "2万+", while exactly 10000 stays "10000".
                upstr = String.valueOf(responseEntity.continual_rank.trend / 10000)+"万+";
            }
            continueRank = "较昨日排名上升<font color='#EE3030'>"+upstr+"</font>";
        }else{
            Drawable drawable = ContextCompat.getDrawable(this,R.mipmap.jf_xiajiang);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvContinueRank.setCompoundDrawables(null,null,drawable,null);
            // Falls shown as positive numbers beside the down icon. For example, -30000 becomes
            // 30000, which is over 10000, so it shows "3万+".
            String downstr =  Math.abs(responseEntity.continual_rank.trend)+"";
            if(Math.abs(responseEntity.continual_rank.trend)>10000){
                downstr = String.valueOf(Math.abs(responseEntity.continual_rank.trend) / 10000)+"万+";
            }
            continueRank = "较昨日排名下降<font color='#EE3030'>"+downstr+"</font>";
        }
        tvContinueRank.setText(Html.fromHtml(continueRank));
        String totalRank ;
        // The total rank uses the same rules as the continuous rank: 0 or more is a rise, and
        // magnitudes above 10000 are shortened.
        if(responseEntity.total_rank.trend>=0){
            Drawable drawable = ContextCompat.getDrawable(this,R.mipmap.jf_shangsheng);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvTotalRank.setCompoundDrawables(null,null,drawable,null);
            String upstr = responseEntity.total_rank.trend+"";
            if(responseEntity.total_rank.trend>10000){
                upstr = String.valueOf(responseEntity.total_rank.trend / 10000)+"万+";
            }
            totalRank = "较昨日排名上升<font color='#EE3030'>"+upstr+"</font>";
        }else{
            Drawable drawable = ContextCompat.getDrawable(this,R.mipmap.jf_xiajiang);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvTotalRank.setCompoundDrawables(null,null,drawable,null);
            String downstr =  Math.abs(responseEntity.total_rank.trend)+"";
            if(Math.abs(responseEntity.total_rank.trend)>10000){
                downstr = String.valueOf(Math.abs(responseEntity.total_rank.trend) / 10000)+"万+";
            }
            totalRank = "较昨日排名下降<font color='#EE3030'>"+downstr+"</font>";
        }
        tvTotalRank.setText(Html.fromHtml(totalRank));
        cpContinueSign.setValue(responseEntity.continual_rank.beyond);
        // The beyond values of the two ranks drive the two progress circles.
        cpTotalSign.setValue(responseEntity.total_rank.beyond);
        SignBagAdapter bagAdapter  = new SignBagAdapter(this,responseEntity.welfare_bag);
        sgv.setAdapter(bagAdapter);
        // A transparent selector, so tapped grid cells show no highlight.
        sgv.setSelector(new ColorDrawable(0));
    }

    @Override
    public void showError(String s, String title, String errorMessage) {
        // The toast shows the title and message joined with no separator, and the first argument
        // is not used.
        ArmsUtils.makeText(this, title + errorMessage);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}
