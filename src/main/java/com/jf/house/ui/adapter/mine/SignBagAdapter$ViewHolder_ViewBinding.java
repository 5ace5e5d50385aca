/*
 * Connects the views of one sign-bag row to the holder's fields and later disconnects them. The
 * constructor finds each view by id in the row and casts it, failing if a view is missing or of
 * the wrong type. unbind sets every field back to null and works only once per binding.
 */
package com.jf.house.ui.adapter.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jf.commonlibs.widgets.LineProgressBar;
import com.jf.gxb.R;
import com.zhy.autolayout.AutoLinearLayout;

public class SignBagAdapter$ViewHolder_ViewBinding implements Unbinder {

    public SignBagAdapter.ViewHolder target;

    /**
     * Each lookup passes a field description that is used in the error message when the view is
     * absent or has the wrong type.
     */
    public SignBagAdapter$ViewHolder_ViewBinding(SignBagAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvGetDone = Utils.findRequiredViewAsType(source, R.id.tv_get_done, "field 'tvGetDone'", TextView.class);
        target.lpProgress = Utils.findRequiredViewAsType(source, R.id.lp_progress, "field 'lpProgress'", LineProgressBar.class);
        target.tvProgressTip = Utils.findRequiredViewAsType(source, R.id.tv_progress_tip, "field 'tvProgressTip'", TextView.class);
        target.allSignProgress = Utils.findRequiredViewAsType(source, R.id.all_sign_progress, "field 'allSignProgress'", AutoLinearLayout.class);
        target.rlDone = Utils.findRequiredViewAsType(source, R.id.rl_done, "field 'rlDone'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SignBagAdapter.ViewHolder target = this.target;
        // A second call throws, because target was cleared by the first call. Clearing this.target
        // before the fields marks this binding as used.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPic = null;
        target.tvTitle = null;
        target.tvGetDone = null;
        target.lpProgress = null;
        target.tvProgressTip = null;
        target.allSignProgress = null;
        target.rlDone = null;
    }
}
