/*
 * Looks up the bounty week screen's views inside the source view and stores them in the fields of
 * the given AHBountyWeekActivity. It also attaches a debounced click listener to five of those
 * views. All five listeners forward to the one target.onViewClicked(View) method, so the activity
 * must tell them apart by the view it receives. The clickable views are also kept in this object's
 * own fields so that unbind can remove their listeners later. The constructor binds once, unbind
 * releases once, and a second unbind throws.
 */
package com.jf.house.ui.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jf.gxb.R;

/**
 * 赏金周页面的视图绑定
 */
public class AHBountyWeekActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this binding fills; unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    public AHBountyWeekActivity target;

    /**
     * Each of the five view fields holds one clickable view, kept only so unbind can detach its
     * listener without looking the view up again.
     */
    public View viewLookMore;

    public View viewEverydayCheckin;

    public View viewSmallGame;

    public View viewYiyuanTixian;

    public View viewStartTop;

    /**
     * The findRequired lookups throw when an id is missing or the view has the wrong type, and the
     * quoted field name appears in the message, so the layout must contain every id used here.
     */
    public AHBountyWeekActivity_ViewBinding(final AHBountyWeekActivity target, View source) {
        this.target = target;

        View view;
        target.jfToolbarTitle = Utils.findRequiredViewAsType(source, R.id.jf_toolbar_title, "field 'jfToolbarTitle'", TextView.class);
        target.jfWeekNum = Utils.findRequiredViewAsType(source, R.id.jf_week_num, "field 'jfWeekNum'", TextView.class);
        target.jfWeekTvTopNum = Utils.findRequiredViewAsType(source, R.id.jf_week_tv_top_num, "field 'jfWeekTvTopNum'", TextView.class);
        target.jfWeekTvMoneryNum = Utils.findRequiredViewAsType(source, R.id.jf_week_tv_monery_num, "field 'jfWeekTvMoneryNum'", TextView.class);
        // The lookup and cast are split because this view is needed twice: once as a typed
        // TextView field and once as the plain View that gets the listener.
        view = Utils.findRequiredView(source, R.id.jf_week_btn_start_top, "field 'jfWeekBtnStartTop' and method 'onViewClicked'");
        target.jfWeekBtnStartTop = Utils.castView(view, R.id.jf_week_btn_start_top, "field 'jfWeekBtnStartTop'", TextView.class);
        viewStartTop = view;
        // The debouncing listener ignores rapid repeated taps before passing the click on to
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed through so the activity can branch on its id; the
                // other four listeners below do the same.
                target.onViewClicked(v);
            }
        });
        // Plain fields with no listener are bound in a single typed lookup.
        target.itemRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_recycler_view, "field 'itemRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_look_more, "field 'btnLookMore' and method 'onViewClicked'");
        target.btnLookMore = Utils.castView(view, R.id.btn_look_more, "field 'btnLookMore'", TextView.class);
        viewLookMore = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.jfWeekPaimingRecycle = Utils.findRequiredViewAsType(source, R.id.jf_week_paiming_recycle, "field 'jfWeekPaimingRecycle'", RecyclerView.class);
        target.jfWeekJiangliRule = Utils.findRequiredViewAsType(source, R.id.jf_week_jiangli_rule, "field 'jfWeekJiangliRule'", TextView.class);
        target.jfWeekSwipe = Utils.findRequiredViewAsType(source, R.id.jf_week_swipe, "field 'jfWeekSwipe'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.jf_week_everyday_checkin, "field 'jfWeekEverydayCheckin' and method 'onViewClicked'");
        target.jfWeekEverydayCheckin = Utils.castView(view, R.id.jf_week_everyday_checkin, "field 'jfWeekEverydayCheckin'", LinearLayout.class);
        viewEverydayCheckin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.jf_week_yiyuan_tixian, "field 'jfWeekYiyuanTixian' and method 'onViewClicked'");
        target.jfWeekYiyuanTixian = Utils.castView(view, R.id.jf_week_yiyuan_tixian, "field 'jfWeekYiyuanTixian'", LinearLayout.class);
        viewYiyuanTixian = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.jf_week_small_game, "field 'jfWeekSmallGame' and method 'onViewClicked'");
        target.jfWeekSmallGame = Utils.castView(view, R.id.jf_week_small_game, "field 'jfWeekSmallGame'", LinearLayout.class);
        viewSmallGame = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });


    }

    @Override
    public void unbind() {
        AHBountyWeekActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before its fields, so any later unbind hits the null check above
        // instead of running twice.
        this.target = null;

        target.jfToolbarTitle = null;
        target.jfWeekNum = null;
        target.jfWeekTvTopNum = null;
        target.jfWeekTvMoneryNum = null;
        target.jfWeekBtnStartTop = null;
        target.itemRecyclerView = null;
        target.btnLookMore = null;
        target.jfWeekPaimingRecycle = null;
        target.jfWeekJiangliRule = null;
        target.jfWeekSwipe = null;
        target.jfWeekEverydayCheckin = null;
        target.jfWeekYiyuanTixian = null;
        target.jfWeekSmallGame = null;

        // Removing each listener drops the anonymous listener, which captures the activity, from
        // the view.
        viewStartTop.setOnClickListener(null);
        viewStartTop = null;
        viewLookMore.setOnClickListener(null);
        viewLookMore = null;
        viewEverydayCheckin.setOnClickListener(null);
        viewEverydayCheckin = null;
        viewYiyuanTixian.setOnClickListener(null);
        viewYiyuanTixian = null;
        viewSmallGame.setOnClickListener(null);
        viewSmallGame = null;
    }
}
