/*
 * ButterKnife binding for AHLoginActivity. The constructor looks up each annotated view in source
 * and stores it in the activity's field. For the five clickable views it also attaches a listener
 * that forwards to onViewClicked. unbind reverses all of this. Each clickable view is also kept in
 * its own field here, because unbind needs it to remove the listener after the activity fields are
 * cleared. The constructor needs the layout already set so every id can be found, and unbind may
 * run only once.
 */
package com.jf.house.ui.activity.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jf.gxb.R;

public class AHLoginActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    public AHLoginActivity target;

    public View weixinBtnView;
    public View phoneBtnView;
    public View qqBtnView;
    public View userUrlView;
    public View userUrl2View;

    public AHLoginActivity_ViewBinding(final AHLoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, with the field and method names in its
        // message, so a layout that drops one of these ids fails at bind time.
        view = Utils.findRequiredView(source, R.id.jf_login_weixin_btn, "field 'jfLoginWeixinBtn' and method 'onViewClicked'");
        target.jfLoginWeixinBtn = Utils.castView(view, R.id.jf_login_weixin_btn, "field 'jfLoginWeixinBtn'", LinearLayout.class);
        weixinBtnView = view;
        // The debouncing listener ignores further clicks until the main thread has run the
        // re-enable step it queues after the first one, so a quick double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.jf_login_phone_btn, "field 'jfLoginPhoneBtn' and method 'onViewClicked'");
        target.jfLoginPhoneBtn = Utils.castView(view, R.id.jf_login_phone_btn, "field 'jfLoginPhoneBtn'", TextView.class);
        phoneBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.jf_login_qq_btn, "field 'jfLoginQqBtn' and method 'onViewClicked'");
        target.jfLoginQqBtn = Utils.castView(view, R.id.jf_login_qq_btn, "field 'jfLoginQqBtn'", TextView.class);
        qqBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.jf_login_user_url, "field 'jfLoginUserUrl' and method 'onViewClicked'");
        target.jfLoginUserUrl = Utils.castView(view, R.id.jf_login_user_url, "field 'jfLoginUserUrl'", TextView.class);
        userUrlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.jf_login_user_url2, "field 'jfLoginUserUrl2' and method 'onViewClicked'");
        target.jfLoginUserUrl2 = Utils.castView(view, R.id.jf_login_user_url2, "field 'jfLoginUserUrl2'", TextView.class);
        userUrl2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The tip text has no click handler, so it is looked up and cast in a single call and no
        // view is kept for unbind.
        target.jfLoginRegiestTip = Utils.findRequiredViewAsType(source, R.id.jf_login_regiest_tip, "field 'jfLoginRegiestTip'", TextView.class);
    }

    @Override
    public void unbind() {
        final AHLoginActivity target = this.target;
        // A second unbind throws instead of passing silently; the target is copied to a local
        // first so the fields can still be cleared after this.target is nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.jfLoginWeixinBtn = null;
        target.jfLoginPhoneBtn = null;
        target.jfLoginQqBtn = null;
        target.jfLoginUserUrl = null;
        target.jfLoginUserUrl2 = null;
        target.jfLoginRegiestTip = null;

        // Listeners are removed through the views kept here, since the activity's own fields were
        // just set to null.
        weixinBtnView.setOnClickListener(null);
        weixinBtnView = null;
        phoneBtnView.setOnClickListener(null);
        phoneBtnView = null;
        qqBtnView.setOnClickListener(null);
        qqBtnView = null;
        userUrlView.setOnClickListener(null);
        userUrlView = null;
        userUrl2View.setOnClickListener(null);
        userUrl2View = null;
    }
}
