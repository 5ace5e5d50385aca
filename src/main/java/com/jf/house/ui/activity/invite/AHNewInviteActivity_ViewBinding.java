/*
 * Connects AHNewInviteActivity's annotated fields and click handler to its layout. The constructor
 * finds each required view by id, stores it in the matching field of the target, and gives the
 * four clickable views a listener that forwards to onViewClicked. It keeps those four views itself
 * so unbind can detach their listeners after clearing the target's fields. unbind may run once per
 * instance.
 */
package com.jf.house.ui.activity.invite;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jf.gxb.R;

public class AHNewInviteActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    public AHNewInviteActivity target;

    /**
     * Held only so unbind can remove the listeners after the target's own fields are cleared.
     */
    public View viewTitleBack;
    public View viewRule;
    public View viewTxtBtn;
    public View viewLingqu;

    public AHNewInviteActivity_ViewBinding(final AHNewInviteActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description text if the id is missing from the layout,
        // so layout and activity must keep these ids in step.
        view = Utils.findRequiredView(source, R.id.jf_new_invite_title_back, "field 'jfNewInviteTitleBack' and method 'onViewClicked'");
        target.jfNewInviteTitleBack = Utils.castView(view, R.id.jf_new_invite_title_back, "field 'jfNewInviteTitleBack'", ImageView.class);
        viewTitleBack = view;
        // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
        // reaches onViewClicked once, for example not requesting the reward twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.jf_new_invite_rule, "field 'jfNewInviteRule' and method 'onViewClicked'");
        target.jfNewInviteRule = Utils.castView(view, R.id.jf_new_invite_rule, "field 'jfNewInviteRule'", TextView.class);
        viewRule = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These four views have no click handler, so only their fields are filled.
        target.jfNewInviteTipsImg = Utils.findRequiredViewAsType(source, R.id.jf_new_invite_tips_img, "field 'jfNewInviteTipsImg'", ImageView.class);
        target.jfNewInviteJoinNum = Utils.findRequiredViewAsType(source, R.id.jf_new_invite_join_num, "field 'jfNewInviteJoinNum'", TextView.class);
        target.jfNewInviteJoinRedpage = Utils.findRequiredViewAsType(source, R.id.jf_new_invite_join_redpage, "field 'jfNewInviteJoinRedpage'", TextView.class);
        target.jfNewInviteUserRecycleview = Utils.findRequiredViewAsType(source, R.id.jf_new_invite_user_recycleview, "field 'jfNewInviteUserRecycleview'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.jf_new_invite_txt_btn, "field 'jfNewInviteTxtBtn' and method 'onViewClicked'");
        target.jfNewInviteTxtBtn = Utils.castView(view, R.id.jf_new_invite_txt_btn, "field 'jfNewInviteTxtBtn'", TextView.class);
        viewTxtBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.jf_new_invite_lingqu_redpager_img, "field 'jfNewInviteLingquRedpagerImg' and method 'onViewClicked'");
        target.jfNewInviteLingquRedpagerImg = Utils.castView(view, R.id.jf_new_invite_lingqu_redpager_img, "field 'jfNewInviteLingquRedpagerImg'", ImageView.class);
        viewLingqu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AHNewInviteActivity target = this.target;
        // A second call throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.jfNewInviteTitleBack = null;
        target.jfNewInviteRule = null;
        target.jfNewInviteTipsImg = null;
        target.jfNewInviteJoinNum = null;
        target.jfNewInviteJoinRedpage = null;
        target.jfNewInviteUserRecycleview = null;
        target.jfNewInviteTxtBtn = null;
        target.jfNewInviteLingquRedpagerImg = null;

        // Listeners are removed through the kept views, since the target's fields no longer point
        // to them by this point.
        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
        viewRule.setOnClickListener(null);
        viewRule = null;
        viewTxtBtn.setOnClickListener(null);
        viewTxtBtn = null;
        viewLingqu.setOnClickListener(null);
        viewLingqu = null;
    }
}
