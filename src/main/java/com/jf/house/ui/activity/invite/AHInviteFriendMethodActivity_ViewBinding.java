/*
 * Binds the single invite TextView of AHInviteFriendMethodActivity and nulls it on unbind. No
 * click listener is attached here, because the activity sets its own listener in initData. A
 * second unbind() call throws.
 */
package com.jf.house.ui.activity.invite;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jf.gxb.R;

public class AHInviteFriendMethodActivity_ViewBinding implements Unbinder {
    public AHInviteFriendMethodActivity target;

    public AHInviteFriendMethodActivity_ViewBinding(AHInviteFriendMethodActivity target,
            View source) {
        this.target = target;

        target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    }

    @Override
    public void unbind() {
        AHInviteFriendMethodActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvInvite = null;
    }
}
