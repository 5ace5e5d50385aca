/*
 * Binds the three invite-method rows of AHInviteMethodHomeActivity and routes a click on any of
 * them to its onViewClick(View). For each id, the constructor finds the view, casts it to
 * AutoRelativeLayout for the activity's field, and keeps an untyped reference here. It then
 * attaches a debouncing listener that forwards the clicked view. unbind() nulls the activity
 * fields and removes each listener through the references kept here. It throws if this binding was
 * already cleared.
 */
package com.jf.house.ui.activity.invite;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jf.gxb.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class AHInviteMethodHomeActivity_ViewBinding implements Unbinder {
    public AHInviteMethodHomeActivity target;

    /**
     * Each of these holds a view so unbind() can remove its listener after the activity's field
     * has been nulled.
     */
    public View viewInviteFriend;
    public View viewInviteWechat;
    public View viewInviteTieba;

    /**
     * The constructor throws if source lacks any of the three ids or if one of them is not an
     * AutoRelativeLayout. The activity is then never left with a null row.
     */
    public AHInviteMethodHomeActivity_ViewBinding(final AHInviteMethodHomeActivity target,
            View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.al_invite_friend, "field 'alInviteFriend' and method 'onViewClick'");
        target.alInviteFriend = Utils.castView(view, R.id.al_invite_friend, "field 'alInviteFriend'", AutoRelativeLayout.class);
        viewInviteFriend = view;
        // All three listeners pass the clicked view unchanged, so onViewClick decides where to go
        // from its id. Rapid repeat taps are debounced before they reach it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.al_invite_wechat, "field 'alInviteWechat' and method 'onViewClick'");
        target.alInviteWechat = Utils.castView(view, R.id.al_invite_wechat, "field 'alInviteWechat'", AutoRelativeLayout.class);
        viewInviteWechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.al_invite_tieba, "field 'alInviteTieba' and method 'onViewClick'");
        target.alInviteTieba = Utils.castView(view, R.id.al_invite_tieba, "field 'alInviteTieba'", AutoRelativeLayout.class);
        viewInviteTieba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    /**
     * Clearing target before the other steps makes a second call fail on the null check, so
     * listeners are never removed twice.
     */
    @Override
    public void unbind() {
        AHInviteMethodHomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.alInviteFriend = null;
        target.alInviteWechat = null;
        target.alInviteTieba = null;

        // Removing the listeners drops the anonymous classes that capture the activity, so the
        // views no longer keep it reachable.
        viewInviteFriend.setOnClickListener(null);
        viewInviteFriend = null;
        viewInviteWechat.setOnClickListener(null);
        viewInviteWechat = null;
        viewInviteTieba.setOnClickListener(null);
        viewInviteTieba = null;
    }
}
