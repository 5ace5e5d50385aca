/*
 * ButterKnife binding for AHVerificationActivity. The tip text and code input are bound by type,
 * and the resend button is bound with a debounced click listener. unbind clears the three activity
 * fields and removes the listener through nextBtnView, and it throws if called a second time.
 */
package com.jf.house.ui.activity.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jf.commonlibs.widgets.VerificationCodeInputView;
import com.jf.gxb.R;

public class AHVerificationActivity_ViewBinding implements Unbinder {
    public AHVerificationActivity target;

    public View nextBtnView;

    public AHVerificationActivity_ViewBinding(final AHVerificationActivity target, View source) {
        this.target = target;

        View view;
        // A missing id, or a view of a different type, fails here at bind time rather than later
        // in initData.
        target.jfLoginVeriSendTip = Utils.findRequiredViewAsType(source, R.id.jf_login_veri_send_tip, "field 'jfLoginVeriSendTip'", TextView.class);
        target.jfLoginVeriCodeView = Utils.findRequiredViewAsType(source, R.id.jf_login_veri_code_view, "field 'jfLoginVeriCodeView'", VerificationCodeInputView.class);
        view = Utils.findRequiredView(source, R.id.jf_login_veri_next_btn, "field 'jfLoginVeriNextBtn' and method 'onViewClicked'");
        target.jfLoginVeriNextBtn = Utils.castView(view, R.id.jf_login_veri_next_btn, "field 'jfLoginVeriNextBtn'", TextView.class);
        nextBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onViewClicked takes no parameter, so the clicked view is dropped rather than
                // passed on.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        final AHVerificationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.jfLoginVeriSendTip = null;
        target.jfLoginVeriCodeView = null;
        target.jfLoginVeriNextBtn = null;

        nextBtnView.setOnClickListener(null);
        nextBtnView = null;
    }
}
