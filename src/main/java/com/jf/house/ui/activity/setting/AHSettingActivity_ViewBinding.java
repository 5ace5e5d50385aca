/*
 * Connects an AHSettingActivity to the views of its layout. The constructor finds seven required
 * views under source and casts each into the target's public field; the five clickable ones get a
 * debounced listener that forwards to target.onClick and are kept here. unbind nulls the target's
 * fields, removes those five listeners and may run only once.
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

public class AHSettingActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null value means the bindings are gone.
     */
    public AHSettingActivity target;

    /**
     * One field per clickable view, held only so unbind can detach its listener; the two plain
     * text views are not stored.
     */
    public View view2131296334;
    public View view2131296876;
    public View view2131296330;
    public View view2131296729;
    public View view2131296335;

    public AHSettingActivity_ViewBinding(final AHSettingActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.all_about, "field 'allAbout' and method 'onClick'");
        target.allAbout = Utils.castView(view, R.id.all_about, "field 'allAbout'", AutoRelativeLayout.class);
        view2131296330 = view;
        // Each debounced listener drops rapid repeat taps, which keeps one double tap from opening
        // two dialogs or screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The alarm label has no click handler, so it is found and cast in one call.
        target.tvAlarmLabel = Utils.findRequiredViewAsType(source, R.id.tv_alarm_label, "field 'tvAlarmLabel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_sign_switch, "field 'ivSignSwitch' and method 'onClick'");
        target.ivSignSwitch = Utils.castView(view, R.id.iv_sign_switch, "field 'ivSignSwitch'", ImageView.class);
        view2131296729 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.all_check_update, "field 'allCheckUpdate' and method 'onClick'");
        target.allCheckUpdate = Utils.castView(view, R.id.all_check_update, "field 'allCheckUpdate'", AutoRelativeLayout.class);
        view2131296334 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.all_clear_file, "field 'allClearFile' and method 'onClick'");
        target.allClearFile = Utils.castView(view, R.id.all_clear_file, "field 'allClearFile'", AutoRelativeLayout.class);
        view2131296335 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The version text is only read by initData, so no listener or stored reference is needed.
        target.tvAppCode = Utils.findRequiredViewAsType(source, R.id.tv_app_code, "field 'tvAppCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.jf_ac_settings_login_out, "field 'jfAcLoginOut' and method 'onClick'");
        target.jfAcLoginOut = Utils.castView(view, R.id.jf_ac_settings_login_out, "field 'jfAcLoginOut'", TextView.class);
        view2131296876 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AHSettingActivity target = this.target;
        // A repeated unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.allAbout = null;
        target.tvAlarmLabel = null;
        target.ivSignSwitch = null;
        target.allCheckUpdate = null;
        target.allClearFile = null;
        target.tvAppCode = null;
        target.jfAcLoginOut = null;

        // Clearing each listener breaks the link from the views back to the activity through the
        // anonymous listener classes.
        view2131296330.setOnClickListener(null);
        view2131296330 = null;
        view2131296729.setOnClickListener(null);
        view2131296729 = null;
        view2131296334.setOnClickListener(null);
        view2131296334 = null;
        view2131296335.setOnClickListener(null);
        view2131296335 = null;
        view2131296876.setOnClickListener(null);
        view2131296876 = null;
    }
}
