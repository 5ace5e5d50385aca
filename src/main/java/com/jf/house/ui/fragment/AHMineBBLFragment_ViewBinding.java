/*
 * Connects AHMineBBLFragment to its inflated layout. The constructor finds each view by id and
 * assigns twenty-five of them to fields on the fragment. It also gives sixteen clickable views a
 * debouncing listener that calls the fragment's single onViewClicked(View). Two of those sixteen,
 * mine_amount_label and mine_btn_yiyuantixian, get a listener but no field. unbind reverses this
 * once: it nulls the fields, detaches every listener and forgets the views, and it throws
 * IllegalStateException if the bindings were already cleared.
 */
package com.jf.house.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jf.commonlibs.widgets.CircleImageView;
import com.jf.gxb.R;

public class AHMineBBLFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the null check at the start of unbind relies on it.
     */
    public AHMineBBLFragment target;

    /**
     * One reference per view that has a click listener, so unbind can clear each listener
     * independently of the fragment's fields.
     */
    public View mineUserGetGoldView;
    public View mineSumView;
    public View mineBtnDepositView;
    public View mineYiyuanTixianBtnView;
    public View mineIncomeSumView;
    public View mineIncomeLabelView;
    public View mineIncomeMoneyPageBtnView;
    public View mineIncomeGetMoneyBtnView;
    public View mineBtnQdView;
    public View mineBtnCardView;
    public View mineBtnGamesView;
    public View mineBtnFriendsView;
    public View mineBtnBangView;
    public View mineBtnVideoView;
    /**
     * The last two entries are the only record of their views, since the fragment has no field for
     * them.
     */
    public View mineAmountLabelView;
    public View mineBtnYiyuantixianView;

    public AHMineBBLFragment_ViewBinding(final AHMineBBLFragment target, View source) {
        this.target = target;

        View view;
        // Plain lookups with a type check and no listener. A missing id, or a view of another
        // class, aborts binding with an IllegalStateException naming the field.
        target.mineUserIcon = Utils.findRequiredViewAsType(source, R.id.mine_user_icon, "field 'mineUserIcon'", CircleImageView.class);
        target.mineUserName = Utils.findRequiredViewAsType(source, R.id.mine_user_name, "field 'mineUserName'", TextView.class);
        target.mineUserDesc = Utils.findRequiredViewAsType(source, R.id.mine_user_desc, "field 'mineUserDesc'", TextView.class);
        target.mineUserGoldImage = Utils.findRequiredViewAsType(source, R.id.mine_user_gold_image, "field 'mineUserGoldImage'", ImageView.class);
        target.mineUserDownTime = Utils.findRequiredViewAsType(source, R.id.mine_user_down_time, "field 'mineUserDownTime'", TextView.class);
        // For clickable fields the view is found once, then cast, stored on the target and
        // remembered here, so the same object is both the field and the listener host.
        view = Utils.findRequiredView(source, R.id.mine_user_get_gold, "field 'mineUserGetGold' and method 'onViewClicked'");
        // mine_user_get_gold must be a FrameLayout, unlike the TextView click targets that follow.
        target.mineUserGetGold = Utils.castView(view, R.id.mine_user_get_gold, "field 'mineUserGetGold'", FrameLayout.class);
        mineUserGetGoldView = view;
        // The debouncing listener drops a click that comes too soon after one already handled, so
        // a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // mine_sum is both a displayed value and a click target; the view passed to onViewClicked
        // is the only thing that tells it apart from the other fifteen.
        view = Utils.findRequiredView(source, R.id.mine_sum, "field 'mineSum' and method 'onViewClicked'");
        target.mineSum = Utils.castView(view, R.id.mine_sum, "field 'mineSum'", TextView.class);
        mineSumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_btn_deposit, "field 'mineBtnDeposit' and method 'onViewClicked'");
        target.mineBtnDeposit = Utils.castView(view, R.id.mine_btn_deposit, "field 'mineBtnDeposit'", TextView.class);
        mineBtnDepositView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // mine_yiyuan_image gets a field but no listener, unlike mine_yiyuan_tixian_btn that
        // follows.
        target.mineYiyuanImage = Utils.findRequiredViewAsType(source, R.id.mine_yiyuan_image, "field 'mineYiyuanImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.mine_yiyuan_tixian_btn, "field 'mineYiyuanTixianBtn' and method 'onViewClicked'");
        target.mineYiyuanTixianBtn = Utils.castView(view, R.id.mine_yiyuan_tixian_btn, "field 'mineYiyuanTixianBtn'", TextView.class);
        mineYiyuanTixianBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The recycler, the swipe container and the left amount layout are field-only bindings.
        target.mineTaskRecycler = Utils.findRequiredViewAsType(source, R.id.mine_task_recycler, "field 'mineTaskRecycler'", RecyclerView.class);
        target.mineSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mine_swipe_container, "field 'mineSwipeContainer'", SwipeRefreshLayout.class);
        target.mineAmountLeftLayout = Utils.findRequiredViewAsType(source, R.id.mine_amount_left_layout, "field 'mineAmountLeftLayout'", LinearLayout.class);
        // The four mine_income_* views are each clickable and all report through the same
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.mine_income_sum, "field 'mineIncomeSum' and method 'onViewClicked'");
        target.mineIncomeSum = Utils.castView(view, R.id.mine_income_sum, "field 'mineIncomeSum'", TextView.class);
        mineIncomeSumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_income_label, "field 'mineIncomeLabel' and method 'onViewClicked'");
        target.mineIncomeLabel = Utils.castView(view, R.id.mine_income_label, "field 'mineIncomeLabel'", TextView.class);
        mineIncomeLabelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_income_money_page_btn, "field 'mineIncomeMoneyPageBtn' and method 'onViewClicked'");
        target.mineIncomeMoneyPageBtn = Utils.castView(view, R.id.mine_income_money_page_btn, "field 'mineIncomeMoneyPageBtn'", TextView.class);
        mineIncomeMoneyPageBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_income_get_money_btn, "field 'mineIncomeGetMoneyBtn' and method 'onViewClicked'");
        target.mineIncomeGetMoneyBtn = Utils.castView(view, R.id.mine_income_get_money_btn, "field 'mineIncomeGetMoneyBtn'", TextView.class);
        mineIncomeGetMoneyBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // mine_amount_right_layout is field-only; in source order it separates the income group
        // from the six mine_btn_* TextViews.
        target.mineAmountRightLayout = Utils.findRequiredViewAsType(source, R.id.mine_amount_right_layout, "field 'mineAmountRightLayout'", LinearLayout.class);
        // mine_btn_qd through mine_btn_video share the same find, cast, remember and listen steps.
        // Adding a button means repeating all four steps here and adding matching teardown in
        // unbind.
        view = Utils.findRequiredView(source, R.id.mine_btn_qd, "field 'mineBtnQd' and method 'onViewClicked'");
        target.mineBtnQd = Utils.castView(view, R.id.mine_btn_qd, "field 'mineBtnQd'", TextView.class);
        mineBtnQdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_btn_card, "field 'mineBtnCard' and method 'onViewClicked'");
        target.mineBtnCard = Utils.castView(view, R.id.mine_btn_card, "field 'mineBtnCard'", TextView.class);
        mineBtnCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_btn_games, "field 'mineBtnGames' and method 'onViewClicked'");
        target.mineBtnGames = Utils.castView(view, R.id.mine_btn_games, "field 'mineBtnGames'", TextView.class);
        mineBtnGamesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_btn_friends, "field 'mineBtnFriends' and method 'onViewClicked'");
        target.mineBtnFriends = Utils.castView(view, R.id.mine_btn_friends, "field 'mineBtnFriends'", TextView.class);
        mineBtnFriendsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_btn_bang, "field 'mineBtnBang' and method 'onViewClicked'");
        target.mineBtnBang = Utils.castView(view, R.id.mine_btn_bang, "field 'mineBtnBang'", TextView.class);
        mineBtnBangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_btn_video, "field 'mineBtnVideo' and method 'onViewClicked'");
        target.mineBtnVideo = Utils.castView(view, R.id.mine_btn_video, "field 'mineBtnVideo'", TextView.class);
        mineBtnVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // scrollView is the last field-only binding; after it come two views bound solely for
        // clicks.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        // The description names only the method because there is no target field. findRequiredView
        // still throws if mine_amount_label is absent, but no type check is made because castView
        // is not called.
        view = Utils.findRequiredView(source, R.id.mine_amount_label, "method 'onViewClicked'");
        mineAmountLabelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Same click-only binding for mine_btn_yiyuantixian; its only reference lives in
        // mineBtnYiyuantixianView.
        view = Utils.findRequiredView(source, R.id.mine_btn_yiyuantixian, "method 'onViewClicked'");
        mineBtnYiyuantixianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Capturing target locally and then clearing the field means a second unbind trips the
        // null check instead of repeating the teardown.
        AHMineBBLFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Each of the twenty-five fields assigned in the constructor is nulled; any field added to
        // the constructor must be cleared here too.
        target.mineUserIcon = null;
        target.mineUserName = null;
        target.mineUserDesc = null;
        target.mineUserGoldImage = null;
        target.mineUserDownTime = null;
        target.mineUserGetGold = null;
        target.mineSum = null;
        target.mineBtnDeposit = null;
        target.mineYiyuanImage = null;
        target.mineYiyuanTixianBtn = null;
        target.mineTaskRecycler = null;
        target.mineSwipeContainer = null;
        target.mineAmountLeftLayout = null;
        target.mineIncomeSum = null;
        target.mineIncomeLabel = null;
        target.mineIncomeMoneyPageBtn = null;
        target.mineIncomeGetMoneyBtn = null;
        target.mineAmountRightLayout = null;
        target.mineBtnQd = null;
        target.mineBtnCard = null;
        target.mineBtnGames = null;
        target.mineBtnFriends = null;
        target.mineBtnBang = null;
        target.mineBtnVideo = null;
        target.scrollView = null;

        // Listeners are detached through the remembered views, because the matching target fields
        // were just nulled and two of the views never had one.
        mineUserGetGoldView.setOnClickListener(null);
        mineUserGetGoldView = null;
        mineSumView.setOnClickListener(null);
        mineSumView = null;
        mineBtnDepositView.setOnClickListener(null);
        mineBtnDepositView = null;
        mineYiyuanTixianBtnView.setOnClickListener(null);
        mineYiyuanTixianBtnView = null;
        mineIncomeSumView.setOnClickListener(null);
        mineIncomeSumView = null;
        mineIncomeLabelView.setOnClickListener(null);
        mineIncomeLabelView = null;
        mineIncomeMoneyPageBtnView.setOnClickListener(null);
        mineIncomeMoneyPageBtnView = null;
        mineIncomeGetMoneyBtnView.setOnClickListener(null);
        mineIncomeGetMoneyBtnView = null;
        mineBtnQdView.setOnClickListener(null);
        mineBtnQdView = null;
        mineBtnCardView.setOnClickListener(null);
        mineBtnCardView = null;
        mineBtnGamesView.setOnClickListener(null);
        mineBtnGamesView = null;
        mineBtnFriendsView.setOnClickListener(null);
        mineBtnFriendsView = null;
        mineBtnBangView.setOnClickListener(null);
        mineBtnBangView = null;
        mineBtnVideoView.setOnClickListener(null);
        mineBtnVideoView = null;
        // The two click-only views are detached the same way; this is the only place they are
        // released.
        mineAmountLabelView.setOnClickListener(null);
        mineAmountLabelView = null;
        mineBtnYiyuantixianView.setOnClickListener(null);
        mineBtnYiyuantixianView = null;
    }
}
