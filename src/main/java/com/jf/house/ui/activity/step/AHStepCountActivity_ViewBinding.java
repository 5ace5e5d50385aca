/*
 * Connects the step-count screen's layout to AHStepCountActivity. The constructor looks up each
 * required view in the given root by resource id, casts it to the type of the matching activity
 * field and stores it there. Nine of those views also get click listeners, and every one of them
 * forwards to the activity's onViewClicked. The nine clickable views are kept in this object's own
 * fields as well, because unbind needs them later to detach the listeners. unbind undoes the
 * constructor: it clears every activity field that was set, removes the listeners, and works only
 * once per binding.
 */
package com.jf.house.ui.activity.step;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.jf.commonlibs.widgets.StepCountView;
import com.jf.gxb.R;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * One instance per binding. Create it with the activity and the root view of its inflated layout,
 * and call unbind exactly once, because a second call throws.
 */
public class AHStepCountActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null value here is what makes a second
     * unbind call throw.
     */
    public AHStepCountActivity target;

    /**
     * These nine fields hold the views that received click listeners, apart from the activity
     * fields, so unbind can still reach them after it has nulled the activity's references. Adding
     * a clickable view needs a field here, a listener in the constructor and a removal in unbind.
     */
    public View jfAcStep2QindaoDayView;
    public View jfAcStep2MoneyView;
    public View step2BtnView;
    public View tvLeftTop2View;
    public View tvLeftBottom2View;
    public View tvRightTop2View;
    public View tvRightBottom2View;
    public View allInviteFriend2View;
    public View jfStepOneGetmoneyLay2View;

    /**
     * Every lookup is required. If source lacks one of these ids, or the view found is of another
     * type, the ButterKnife helper throws and the activity is left only partly bound. The quoted
     * description string is the text that appears in that error.
     */
    public AHStepCountActivity_ViewBinding(AHStepCountActivity target, View source) {
        this.target = target;

        target.jfToolbarTitle = Utils.findRequiredViewAsType(source, R.id.jf_toolbar_title, "field 'jfToolbarTitle'", TextView.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
        target.jfPublicToolbar = Utils.findRequiredViewAsType(source, R.id.jf_public_toolbar, "field 'jfPublicToolbar'", Toolbar.class);
        // Reused for each clickable view: it holds the plain View that was found, which is then
        // cast for the activity field and kept uncast for the listener field.
        View view;
        view = Utils.findRequiredView(source, R.id.jf_ac_step2_qindao_day, "field 'jfAcStep2QindaoDay' and method 'onViewClicked'");
        target.jfAcStep2QindaoDay = Utils.castView(view, R.id.jf_ac_step2_qindao_day, "field 'jfAcStep2QindaoDay'", TextView.class);
        jfAcStep2QindaoDayView = view;
        // The listener calls back through the constructor's target parameter, not through
        // this.target. Clearing the field in unbind therefore does not silence it; only removing
        // the listener does. All nine listeners share onViewClicked, which has to tell the views
        // apart by v.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views that need no listener go straight through findRequiredViewAsType, which finds and
        // casts in one call and keeps no copy in this class.
        target.jfAcStep2MoneyImage = Utils.findRequiredViewAsType(source, R.id.jf_ac_step2_money_image, "field 'jfAcStep2MoneyImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.jf_ac_step2_money, "field 'jfAcStep2Money' and method 'onViewClicked'");
        target.jfAcStep2Money = Utils.castView(view, R.id.jf_ac_step2_money, "field 'jfAcStep2Money'", TextView.class);
        jfAcStep2MoneyView = view;
        // DebouncingOnClickListener passes a click on to doClick only when no earlier debounced
        // click is still waiting for its re-enable step on the main thread. A rapid double tap
        // therefore reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.step2View = Utils.findRequiredViewAsType(source, R.id.step2_view, "field 'step2View'", StepCountView.class);
        view = Utils.findRequiredView(source, R.id.step2_btn, "field 'step2Btn' and method 'onViewClicked'");
        target.step2Btn = Utils.castView(view, R.id.step2_btn, "field 'step2Btn'", ImageView.class);
        step2BtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.jfStep2SmallPeople = Utils.findRequiredViewAsType(source, R.id.jf_step2_small_people, "field 'jfStep2SmallPeople'", ImageView.class);
        target.allStep2View = Utils.findRequiredViewAsType(source, R.id.all_step2_view, "field 'allStep2View'", AutoRelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_left_top2, "field 'tvLeftTop2' and method 'onViewClicked'");
        target.tvLeftTop2 = Utils.castView(view, R.id.tv_left_top2, "field 'tvLeftTop2'", TextView.class);
        tvLeftTop2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_left_bottom2, "field 'tvLeftBottom2' and method 'onViewClicked'");
        target.tvLeftBottom2 = Utils.castView(view, R.id.tv_left_bottom2, "field 'tvLeftBottom2'", TextView.class);
        tvLeftBottom2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right_top2, "field 'tvRightTop2' and method 'onViewClicked'");
        target.tvRightTop2 = Utils.castView(view, R.id.tv_right_top2, "field 'tvRightTop2'", TextView.class);
        tvRightTop2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right_bottom2, "field 'tvRightBottom2' and method 'onViewClicked'");
        target.tvRightBottom2 = Utils.castView(view, R.id.tv_right_bottom2, "field 'tvRightBottom2'", TextView.class);
        tvRightBottom2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.jfStepInviteFriendIcon = Utils.findRequiredViewAsType(source, R.id.jf_step_invite_friend_icon, "field 'jfStepInviteFriendIcon'", ImageView.class);
        target.jfStepInviteFriendItemTitle = Utils.findRequiredViewAsType(source, R.id.jf_step_invite_friend_item_title, "field 'jfStepInviteFriendItemTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.all_invite_friend2, "field 'allInviteFriend2' and method 'onViewClicked'");
        target.allInviteFriend2 = Utils.castView(view, R.id.all_invite_friend2, "field 'allInviteFriend2'", RelativeLayout.class);
        allInviteFriend2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.jfStepOneGetmoneyIcon = Utils.findRequiredViewAsType(source, R.id.jf_step_one_getmoney_icon, "field 'jfStepOneGetmoneyIcon'", ImageView.class);
        target.jfStepOneGetmoneyTitle = Utils.findRequiredViewAsType(source, R.id.jf_step_one_getmoney_title, "field 'jfStepOneGetmoneyTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.jf_step_one_getmoney_lay2, "field 'jfStepOneGetmoneyLay2' and method 'onViewClicked'");
        target.jfStepOneGetmoneyLay2 = Utils.castView(view, R.id.jf_step_one_getmoney_lay2, "field 'jfStepOneGetmoneyLay2'", RelativeLayout.class);
        jfStepOneGetmoneyLay2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining lookups only fill activity fields. None of them gets a listener or a field
        // here, so unbind handles them with the field reset alone.
        target.tvMiles2 = Utils.findRequiredViewAsType(source, R.id.tv_miles2, "field 'tvMiles2'", TextView.class);
        target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
        target.tvCalorie2 = Utils.findRequiredViewAsType(source, R.id.tv_calorie2, "field 'tvCalorie2'", TextView.class);
        target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
        target.mineTaskRecyclerNewTitle = Utils.findRequiredViewAsType(source, R.id.mine_task_recycler_new_title, "field 'mineTaskRecyclerNewTitle'", TextView.class);
        target.mineTaskRecyclerNew = Utils.findRequiredViewAsType(source, R.id.mine_task_recycler_new, "field 'mineTaskRecyclerNew'", RecyclerView.class);
        target.mineTaskRecyclerNewLay = Utils.findRequiredViewAsType(source, R.id.mine_task_recycler_new_lay, "field 'mineTaskRecyclerNewLay'", RelativeLayout.class);
        target.mineTaskRecyclerDayTitle = Utils.findRequiredViewAsType(source, R.id.mine_task_recycler_day_title, "field 'mineTaskRecyclerDayTitle'", TextView.class);
        target.mineTaskRecyclerDay = Utils.findRequiredViewAsType(source, R.id.mine_task_recycler_day, "field 'mineTaskRecyclerDay'", RecyclerView.class);
        target.bannerContainer2 = Utils.findRequiredViewAsType(source, R.id.banner_container2, "field 'bannerContainer2'", RelativeLayout.class);
        target.jfAcScrollview = Utils.findRequiredViewAsType(source, R.id.jf_ac_scrollview, "field 'jfAcScrollview'", ScrollView.class);
        target.mainBblSwipelay2 = Utils.findRequiredViewAsType(source, R.id.main_bbl_swipelay2, "field 'mainBblSwipelay2'", SwipeRefreshLayout.class);
    }

    /**
     * Once this returns, every activity field set by the constructor is null. Any activity code
     * that runs later has to check those fields before using them.
     */
    @Override
    public void unbind() {
        AHStepCountActivity target = this.target;
        // Makes unbind single-use: a second call finds target already null and throws instead of
        // touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so this object no longer references the activity. The local copy is used
        // for the field resets that follow.
        this.target = null;

        // Nulls the activity's view fields in the same order the constructor set them, which lets
        // the view tree be released while the activity itself is still alive.
        target.jfToolbarTitle = null;
        target.rlContent = null;
        target.jfPublicToolbar = null;
        target.jfAcStep2QindaoDay = null;
        target.jfAcStep2MoneyImage = null;
        target.jfAcStep2Money = null;
        target.step2View = null;
        target.step2Btn = null;
        target.jfStep2SmallPeople = null;
        target.allStep2View = null;
        target.tvLeftTop2 = null;
        target.tvLeftBottom2 = null;
        target.tvRightTop2 = null;
        target.tvRightBottom2 = null;
        target.jfStepInviteFriendIcon = null;
        target.jfStepInviteFriendItemTitle = null;
        target.allInviteFriend2 = null;
        target.jfStepOneGetmoneyIcon = null;
        target.jfStepOneGetmoneyTitle = null;
        target.jfStepOneGetmoneyLay2 = null;
        target.tvMiles2 = null;
        target.tvTime2 = null;
        target.tvCalorie2 = null;
        target.convenientBanner = null;
        target.mineTaskRecyclerNewTitle = null;
        target.mineTaskRecyclerNew = null;
        target.mineTaskRecyclerNewLay = null;
        target.mineTaskRecyclerDayTitle = null;
        target.mineTaskRecyclerDay = null;
        target.bannerContainer2 = null;
        target.jfAcScrollview = null;
        target.mainBblSwipelay2 = null;

        // Each clickable view loses its listener before its field is cleared. The listeners hold
        // the activity, so leaving them attached would keep forwarding clicks to onViewClicked on
        // an unbound activity.
        jfAcStep2QindaoDayView.setOnClickListener(null);
        jfAcStep2QindaoDayView = null;
        jfAcStep2MoneyView.setOnClickListener(null);
        jfAcStep2MoneyView = null;
        step2BtnView.setOnClickListener(null);
        step2BtnView = null;
        tvLeftTop2View.setOnClickListener(null);
        tvLeftTop2View = null;
        tvLeftBottom2View.setOnClickListener(null);
        tvLeftBottom2View = null;
        tvRightTop2View.setOnClickListener(null);
        tvRightTop2View = null;
        tvRightBottom2View.setOnClickListener(null);
        tvRightBottom2View = null;
        allInviteFriend2View.setOnClickListener(null);
        allInviteFriend2View = null;
        jfStepOneGetmoneyLay2View.setOnClickListener(null);
        // After this point the binding holds no views and no activity, and binding again needs a
        // new instance.
        jfStepOneGetmoneyLay2View = null;
    }
}
