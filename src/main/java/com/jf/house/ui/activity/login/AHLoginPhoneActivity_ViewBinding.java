/*
 * ButterKnife binding for AHLoginPhoneActivity. It binds the input field by type and binds the
 * next button with a debounced listener that forwards to onViewClicked. unbind clears both
 * activity fields and removes that listener through nextBtnView, which is kept because the
 * activity field is already null by then. Calling unbind twice throws an IllegalStateException.
 */
package com.jf.house.ui.activity.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jf.commonlibs.widgets.ClearEditText;
import com.jf.gxb.R;

public class AHLoginPhoneActivity_ViewBinding implements Unbinder {
    public AHLoginPhoneActivity target;

    public View nextBtnView;

    public AHLoginPhoneActivity_ViewBinding(final AHLoginPhoneActivity target, View source) {
        this.target = target;

        View view;
        target.jfLoginPhoneInput = Utils.findRequiredViewAsType(source, R.id.jf_login_phone_input, "field 'jfLoginPhoneInput'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.jf_login_phone_next_btn, "field 'jfLoginPhoneNextBtn' and method 'onViewClicked'");
        target.jfLoginPhoneNextBtn = Utils.castView(view, R.id.jf_login_phone_next_btn, "field 'jfLoginPhoneNextBtn'", TextView.class);
        nextBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        final AHLoginPhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.jfLoginPhoneInput = null;
        target.jfLoginPhoneNextBtn = null;

        nextBtnView.setOnClickListener(null);
        nextBtnView = null;
    }
}
