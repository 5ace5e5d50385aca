/*
 * Connects an AHAboutActivity to the views of its layout. The constructor finds each required view
 * under source, casts it into the matching public field of the target, and gives the two clickable
 * rows a debounced listener that forwards to target.onClick. The clickable views are also kept in
 * this object so that unbind can detach their listeners. unbind clears the target's fields and
 * listeners, and it may run only once.
 */
package com.jf.house.ui.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jf.gxb.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class AHAboutActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value marks the bindings as cleared.
     */
    public AHAboutActivity target;

    /**
     * These fields hold the two clickable rows only so that unbind can remove their listeners
     * afterwards.
     */
    public View view2131296352;
    public View view2131296353;

    public AHAboutActivity_ViewBinding(final AHAboutActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.all_server, "field 'allServer' and method 'onClick'");
        target.allServer = Utils.castView(view, R.id.all_server, "field 'allServer'", AutoRelativeLayout.class);
        view2131296353 = view;
        // The debouncing listener drops rapid repeat taps, so a double tap opens one web page
        // instead of two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.all_private, "field 'allPrivate' and method 'onClick'");
        target.allPrivate = Utils.castView(view, R.id.all_private, "field 'allPrivate'", AutoRelativeLayout.class);
        view2131296352 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These views get no listener, so they are looked up and cast in a single call and not
        // stored here.
        target.tvAppCode = Utils.findRequiredViewAsType(source, R.id.tv_app_code, "field 'tvAppCode'", TextView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    }

    @Override
    public void unbind() {
        AHAboutActivity target = this.target;
        // A second unbind fails fast instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.allServer = null;
        target.allPrivate = null;
        target.tvAppCode = null;
        target.ivLogo = null;

        // Removing the listeners drops the anonymous classes' reference to the activity.
        view2131296353.setOnClickListener(null);
        view2131296353 = null;
        view2131296352.setOnClickListener(null);
        view2131296352 = null;
    }
}
