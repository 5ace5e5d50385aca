/*
 * Binds an AHNewMineFragment to its inflated layout by resource id. The constructor fills 34 of
 * the fragment's view fields and gives 15 of those views debounced click listeners. Each listener
 * calls the fragment's onViewClicked with the clicked view. The 15 clickable views are also kept
 * in this binding's own fields, because unbind needs them to remove the listeners after it has
 * nulled the fragment's fields. The constructor needs a fully inflated view tree, and unbind may
 * be called only once.
 */
package com.jf.house.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jf.commonlibs.widgets.CircleImageView;
import com.jf.gxb.R;

public class AHNewMineFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment, null after unbind; that null is what lets unbind reject a second call.
     */
    public AHNewMineFragment target;

    /**
     * One field per view that gets a listener, in the order the constructor binds them; each stays
     * non-null from construction until unbind.
     */
    public View viewMineUserGetGold;
    public View viewMineSum;
    public View viewMineAmountLabel;
    public View viewMineBtnDeposit;
    public View viewMineIncomeSum;
    public View viewMineIncomeLabel;
    public View viewMineIncomeMoneyPageBtn;
    public View viewMineIncomeGetMoneyBtn;
    public View viewTaskCenterCheckinBtn;
    public View viewTaskCenterCheckinMore;
    public View viewTaskCenterYaoqingImgbtn;
    public View viewMineNewIncomeBtn;
    public View viewMineNewDrawmoneyBtn;
    public View viewMineNewRewardcardBtn;
    public View viewMineNewSettingBtn;

    /**
     * Lookups stop at the first missing or wrongly typed view. The exception then leaves the
     * fields and listeners set before that point on the fragment, and no binding object exists to
     * unbind them.
     */
    public AHNewMineFragment_ViewBinding(final AHNewMineFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType finds and casts in one step, throwing IllegalStateException when
        // the id is absent or the view is not a CircleImageView; views used only as fields take
        // this shorter form.
        target.mineUserIcon = Utils.findRequiredViewAsType(source, R.id.mine_user_icon, "field 'mineUserIcon'", CircleImageView.class);
        target.mineUserName = Utils.findRequiredViewAsType(source, R.id.mine_user_name, "field 'mineUserName'", TextView.class);
        target.mineUserDesc = Utils.findRequiredViewAsType(source, R.id.mine_user_desc, "field 'mineUserDesc'", TextView.class);
        target.mineUserGoldImage = Utils.findRequiredViewAsType(source, R.id.mine_user_gold_image, "field 'mineUserGoldImage'", ImageView.class);
        target.mineUserDownTime = Utils.findRequiredViewAsType(source, R.id.mine_user_down_time, "field 'mineUserDownTime'", TextView.class);
        // Clickable views are found and cast in separate steps so the uncast View can be stored
        // for unbind; mineUserGetGold is cast to FrameLayout, so its listener sits on that
        // container itself.
        view = Utils.findRequiredView(source, R.id.mine_user_get_gold, "field 'mineUserGetGold' and method 'onViewClicked'");
        target.mineUserGetGold = Utils.castView(view, R.id.mine_user_get_gold, "field 'mineUserGetGold'", FrameLayout.class);
        viewMineUserGetGold = view;
        // DebouncingOnClickListener drops a click that follows too quickly after an earlier one
        // before calling doClick; every clickable view here forwards to the same onViewClicked,
        // which has to branch on the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // indexMineHead gets no listener: only views whose description also names a method are
        // wired for clicks.
        target.indexMineHead = Utils.findRequiredViewAsType(source, R.id.index_mine_head, "field 'indexMineHead'", RelativeLayout.class);
        // mineSum and mineAmountLabel each get their own listener, so onViewClicked can be reached
        // from either view and must handle both ids.
        view = Utils.findRequiredView(source, R.id.mine_sum, "field 'mineSum' and method 'onViewClicked'");
        target.mineSum = Utils.castView(view, R.id.mine_sum, "field 'mineSum'", TextView.class);
        viewMineSum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_amount_label, "field 'mineAmountLabel' and method 'onViewClicked'");
        target.mineAmountLabel = Utils.castView(view, R.id.mine_amount_label, "field 'mineAmountLabel'", TextView.class);
        viewMineAmountLabel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // mineBtnDeposit is bound as a TextView, so castView throws IllegalStateException if the
        // layout declares it as some other view type.
        view = Utils.findRequiredView(source, R.id.mine_btn_deposit, "field 'mineBtnDeposit' and method 'onViewClicked'");
        target.mineBtnDeposit = Utils.castView(view, R.id.mine_btn_deposit, "field 'mineBtnDeposit'", TextView.class);
        viewMineBtnDeposit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // mineAmountLeftLayout, like mineAmountRightLayout below, is only stored and gets no
        // listener here.
        target.mineAmountLeftLayout = Utils.findRequiredViewAsType(source, R.id.mine_amount_left_layout, "field 'mineAmountLeftLayout'", LinearLayout.class);
        // The income sum, income label and the two income buttons below repeat the find, cast,
        // store and listen sequence used for the amount views above.
        view = Utils.findRequiredView(source, R.id.mine_income_sum, "field 'mineIncomeSum' and method 'onViewClicked'");
        target.mineIncomeSum = Utils.castView(view, R.id.mine_income_sum, "field 'mineIncomeSum'", TextView.class);
        viewMineIncomeSum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_income_label, "field 'mineIncomeLabel' and method 'onViewClicked'");
        target.mineIncomeLabel = Utils.castView(view, R.id.mine_income_label, "field 'mineIncomeLabel'", TextView.class);
        viewMineIncomeLabel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_income_money_page_btn, "field 'mineIncomeMoneyPageBtn' and method 'onViewClicked'");
        target.mineIncomeMoneyPageBtn = Utils.castView(view, R.id.mine_income_money_page_btn, "field 'mineIncomeMoneyPageBtn'", TextView.class);
        viewMineIncomeMoneyPageBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_income_get_money_btn, "field 'mineIncomeGetMoneyBtn' and method 'onViewClicked'");
        target.mineIncomeGetMoneyBtn = Utils.castView(view, R.id.mine_income_get_money_btn, "field 'mineIncomeGetMoneyBtn'", TextView.class);
        viewMineIncomeGetMoneyBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mineAmountRightLayout = Utils.findRequiredViewAsType(source, R.id.mine_amount_right_layout, "field 'mineAmountRightLayout'", LinearLayout.class);
        // taskCenterCheckinBtn and taskCenterCheckinMore get listeners, while
        // taskCenterCheckinLay1, taskCenterCheckinDays, taskCenterCheckinLay2 and
        // taskCenterCheckinRecycle are only stored.
        view = Utils.findRequiredView(source, R.id.task_center_checkin_btn, "field 'taskCenterCheckinBtn' and method 'onViewClicked'");
        target.taskCenterCheckinBtn = Utils.castView(view, R.id.task_center_checkin_btn, "field 'taskCenterCheckinBtn'", TextView.class);
        viewTaskCenterCheckinBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.taskCenterCheckinLay1 = Utils.findRequiredViewAsType(source, R.id.task_center_checkin_lay1, "field 'taskCenterCheckinLay1'", LinearLayout.class);
        target.taskCenterCheckinDays = Utils.findRequiredViewAsType(source, R.id.task_center_checkin_days, "field 'taskCenterCheckinDays'", TextView.class);
        view = Utils.findRequiredView(source, R.id.task_center_checkin_more, "field 'taskCenterCheckinMore' and method 'onViewClicked'");
        target.taskCenterCheckinMore = Utils.castView(view, R.id.task_center_checkin_more, "field 'taskCenterCheckinMore'", TextView.class);
        viewTaskCenterCheckinMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.taskCenterCheckinLay2 = Utils.findRequiredViewAsType(source, R.id.task_center_checkin_lay2, "field 'taskCenterCheckinLay2'", LinearLayout.class);
        // The RecyclerView is only located here; nothing in this binding sets an adapter or layout
        // manager, so the fragment has to supply them before items can show.
        target.taskCenterCheckinRecycle = Utils.findRequiredViewAsType(source, R.id.task_center_checkin_recycle, "field 'taskCenterCheckinRecycle'", RecyclerView.class);
        // taskCenterYaoqingImgbtn is the one clickable ImageView; the other clickable views are
        // TextViews, apart from the FrameLayout mineUserGetGold.
        view = Utils.findRequiredView(source, R.id.task_center_yaoqing_imgbtn, "field 'taskCenterYaoqingImgbtn' and method 'onViewClicked'");
        target.taskCenterYaoqingImgbtn = Utils.castView(view, R.id.task_center_yaoqing_imgbtn, "field 'taskCenterYaoqingImgbtn'", ImageView.class);
        viewTaskCenterYaoqingImgbtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These five title, list and container views are display-only; as with the check-in list,
        // both RecyclerViews rely on the fragment for their adapters.
        target.taskCenterRecyclerNewTitle = Utils.findRequiredViewAsType(source, R.id.task_center_recycler_new_title, "field 'taskCenterRecyclerNewTitle'", TextView.class);
        target.taskCenterRecyclerNew = Utils.findRequiredViewAsType(source, R.id.task_center_recycler_new, "field 'taskCenterRecyclerNew'", RecyclerView.class);
        target.taskCenterRecyclerNewLay = Utils.findRequiredViewAsType(source, R.id.task_center_recycler_new_lay, "field 'taskCenterRecyclerNewLay'", RelativeLayout.class);
        target.taskCenterRecyclerDayTitle = Utils.findRequiredViewAsType(source, R.id.task_center_recycler_day_title, "field 'taskCenterRecyclerDayTitle'", TextView.class);
        target.taskCenterRecyclerDay = Utils.findRequiredViewAsType(source, R.id.task_center_recycler_day, "field 'taskCenterRecyclerDay'", RecyclerView.class);
        // The last four listeners, on mineNewIncomeBtn through mineNewSettingBtn, again all lead
        // into onViewClicked.
        view = Utils.findRequiredView(source, R.id.mine_new_income_btn, "field 'mineNewIncomeBtn' and method 'onViewClicked'");
        target.mineNewIncomeBtn = Utils.castView(view, R.id.mine_new_income_btn, "field 'mineNewIncomeBtn'", TextView.class);
        viewMineNewIncomeBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_new_drawmoney_btn, "field 'mineNewDrawmoneyBtn' and method 'onViewClicked'");
        target.mineNewDrawmoneyBtn = Utils.castView(view, R.id.mine_new_drawmoney_btn, "field 'mineNewDrawmoneyBtn'", TextView.class);
        viewMineNewDrawmoneyBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_new_rewardcard_btn, "field 'mineNewRewardcardBtn' and method 'onViewClicked'");
        target.mineNewRewardcardBtn = Utils.castView(view, R.id.mine_new_rewardcard_btn, "field 'mineNewRewardcardBtn'", TextView.class);
        viewMineNewRewardcardBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_new_setting_btn, "field 'mineNewSettingBtn' and method 'onViewClicked'");
        target.mineNewSettingBtn = Utils.castView(view, R.id.mine_new_setting_btn, "field 'mineNewSettingBtn'", TextView.class);
        viewMineNewSettingBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // scrollView and mineSwipeContainer are bound last and only stored; this binding attaches
        // no refresh listener to the SwipeRefreshLayout.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.mineSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mine_swipe_container, "field 'mineSwipeContainer'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // Copies target into a local before clearing the field, so the rest of the method can
        // still null the fragment's view fields after the binding has let go of it.
        AHNewMineFragment target = this.target;
        // The null check makes unbind single-use: a repeat call throws IllegalStateException
        // instead of a NullPointerException from the already nulled listener view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each of the 34 view fields the constructor assigned is nulled, so the fragment keeps no
        // views from the released layout. The fragment must not read these fields after unbind
        // unless it is bound again.
        target.mineUserIcon = null;
        target.mineUserName = null;
        target.mineUserDesc = null;
        target.mineUserGoldImage = null;
        target.mineUserDownTime = null;
        target.mineUserGetGold = null;
        target.indexMineHead = null;
        target.mineSum = null;
        target.mineAmountLabel = null;
        target.mineBtnDeposit = null;
        target.mineAmountLeftLayout = null;
        target.mineIncomeSum = null;
        target.mineIncomeLabel = null;
        target.mineIncomeMoneyPageBtn = null;
        target.mineIncomeGetMoneyBtn = null;
        target.mineAmountRightLayout = null;
        target.taskCenterCheckinBtn = null;
        target.taskCenterCheckinLay1 = null;
        target.taskCenterCheckinDays = null;
        target.taskCenterCheckinMore = null;
        target.taskCenterCheckinLay2 = null;
        target.taskCenterCheckinRecycle = null;
        target.taskCenterYaoqingImgbtn = null;
        target.taskCenterRecyclerNewTitle = null;
        target.taskCenterRecyclerNew = null;
        target.taskCenterRecyclerNewLay = null;
        target.taskCenterRecyclerDayTitle = null;
        target.taskCenterRecyclerDay = null;
        target.mineNewIncomeBtn = null;
        target.mineNewDrawmoneyBtn = null;
        target.mineNewRewardcardBtn = null;
        target.mineNewSettingBtn = null;
        target.scrollView = null;
        target.mineSwipeContainer = null;

        // Each listener is removed before its field is nulled, since the anonymous listener
        // captures target and would otherwise keep the fragment reachable from the view. Order
        // matters within each pair but not across the views.
        viewMineUserGetGold.setOnClickListener(null);
        viewMineUserGetGold = null;
        viewMineSum.setOnClickListener(null);
        viewMineSum = null;
        viewMineAmountLabel.setOnClickListener(null);
        viewMineAmountLabel = null;
        viewMineBtnDeposit.setOnClickListener(null);
        viewMineBtnDeposit = null;
        viewMineIncomeSum.setOnClickListener(null);
        viewMineIncomeSum = null;
        viewMineIncomeLabel.setOnClickListener(null);
        viewMineIncomeLabel = null;
        viewMineIncomeMoneyPageBtn.setOnClickListener(null);
        viewMineIncomeMoneyPageBtn = null;
        viewMineIncomeGetMoneyBtn.setOnClickListener(null);
        viewMineIncomeGetMoneyBtn = null;
        viewTaskCenterCheckinBtn.setOnClickListener(null);
        viewTaskCenterCheckinBtn = null;
        viewTaskCenterCheckinMore.setOnClickListener(null);
        viewTaskCenterCheckinMore = null;
        viewTaskCenterYaoqingImgbtn.setOnClickListener(null);
        viewTaskCenterYaoqingImgbtn = null;
        viewMineNewIncomeBtn.setOnClickListener(null);
        viewMineNewIncomeBtn = null;
        viewMineNewDrawmoneyBtn.setOnClickListener(null);
        viewMineNewDrawmoneyBtn = null;
        viewMineNewRewardcardBtn.setOnClickListener(null);
        viewMineNewRewardcardBtn = null;
        viewMineNewSettingBtn.setOnClickListener(null);
        viewMineNewSettingBtn = null;
    }
}
