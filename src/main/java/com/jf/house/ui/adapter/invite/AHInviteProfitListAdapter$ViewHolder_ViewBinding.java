/*
 * ButterKnife binding for the profit-list row holder. The constructor looks up three required
 * views by id and assigns them to the holder's fields. unbind nulls those fields and drops the
 * target, and a second unbind throws IllegalStateException.
 */
package com.jf.house.ui.adapter.invite;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jf.gxb.R;
import com.zhy.autolayout.AutoLinearLayout;

public class AHInviteProfitListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public AHInviteProfitListAdapter.ViewHolder target;

    public AHInviteProfitListAdapter$ViewHolder_ViewBinding(AHInviteProfitListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an exception when the view is missing or of the wrong type; the
        // quoted field name is used in that error message.
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.allContent = Utils.findRequiredViewAsType(source, R.id.all_content, "field 'allContent'", AutoLinearLayout.class);
    }

    @Override
    public void unbind() {
        AHInviteProfitListAdapter.ViewHolder target = this.target;
        // Clearing target first makes unbind usable only once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTime = null;
        target.tvMoney = null;
        target.allContent = null;
    }
}
