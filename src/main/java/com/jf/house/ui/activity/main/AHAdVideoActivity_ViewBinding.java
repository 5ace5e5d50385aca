/*
 * ButterKnife binding for AHAdVideoActivity. The constructor finds each required view in the given
 * root and writes it into the activity's public fields. unbind nulls those fields and the target,
 * and a second unbind throws IllegalStateException.
 */
package com.jf.house.ui.activity.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jf.commonlibs.widgets.CircleImageView;
import com.jf.gxb.R;

public class AHAdVideoActivity_ViewBinding implements Unbinder {
    public AHAdVideoActivity target;

    public AHAdVideoActivity_ViewBinding(AHAdVideoActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given class. The quoted
        // text names the field in that error.
        target.jfAcSplashAdContent = Utils.findRequiredViewAsType(source, R.id.jf_ac_splash_ad_content, "field 'jfAcSplashAdContent'", FrameLayout.class);
        target.jfAcDefAppImage = Utils.findRequiredViewAsType(source, R.id.jf_ac_def_app_image, "field 'jfAcDefAppImage'", CircleImageView.class);
        target.jfAcDefAppName = Utils.findRequiredViewAsType(source, R.id.jf_ac_def_app_name, "field 'jfAcDefAppName'", TextView.class);
        target.jfAcDefAppTips = Utils.findRequiredViewAsType(source, R.id.jf_ac_def_app_tips, "field 'jfAcDefAppTips'", TextView.class);
        target.jfAcDefTopLay = Utils.findRequiredViewAsType(source, R.id.jf_ac_def_top_lay, "field 'jfAcDefTopLay'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        AHAdVideoActivity target = this.target;
        // target is null only after an earlier unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.jfAcSplashAdContent = null;
        target.jfAcDefAppImage = null;
        target.jfAcDefAppName = null;
        target.jfAcDefAppTips = null;
        target.jfAcDefTopLay = null;
    }
}
