/*
 * Finds AHDrawMoneyActivity's views in the given root and routes clicks on six views to its
 * onViewClicked. Each clickable view is also kept in a field so unbind can detach its listener
 * later. Clicks go through DebouncingOnClickListener, whose doClick forwards them. The
 * findRequired calls throw when an id is missing from the layout, so every listed id must exist.
 * unbind clears the activity's view fields and the six listeners, and a second call throws
 * IllegalStateException.
 */
package com.jf.house.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jf.gxb.R;

public class AHDrawMoneyActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    public AHDrawMoneyActivity target;

    /**
     * These six keep the clickable views so unbind can remove their listeners; the view fields on
     * the activity are cleared before that happens.
     */
    public View recordBtnView;
    public View imageBtnView;
    public View moneyDetailView;
    public View modifyBindView;
    public View submitView;
    public View toolbarRightView;

    /**
     * source is the root searched for every id; in each clickable step the lookup, the cast to the
     * field's type and the listener setup happen together.
     */
    public AHDrawMoneyActivity_ViewBinding(final AHDrawMoneyActivity target, View source) {
        this.target = target;

        View view;
        target.jfAcWithdrawalAcount = Utils.findRequiredViewAsType(source, R.id.jf_ac_withdrawal_acount, "field 'jfAcWithdrawalAcount'", TextView.class);
        // The description string names both the field and the click method, so the exception
        // raised for a missing view says which binding failed.
        view = Utils.findRequiredView(source, R.id.jf_ac_withdrawal_modify_bind, "field 'jfAcWithdrawalModifyBind' and method 'onViewClicked'");
        target.jfAcWithdrawalModifyBind = Utils.castView(view, R.id.jf_ac_withdrawal_modify_bind, "field 'jfAcWithdrawalModifyBind'", TextView.class);
        modifyBindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a click handler are only looked up and cast.
        target.withdrawalMoneyLabel = Utils.findRequiredViewAsType(source, R.id.withdrawal_money_label, "field 'withdrawalMoneyLabel'", TextView.class);
        target.jfAcWithdrawalMoneyRecycle = Utils.findRequiredViewAsType(source, R.id.jf_ac_withdrawal_money_recycle, "field 'jfAcWithdrawalMoneyRecycle'", RecyclerView.class);
        target.withdrawalActLabel = Utils.findRequiredViewAsType(source, R.id.withdrawal_act_label, "field 'withdrawalActLabel'", TextView.class);
        target.jfAcWithdrawalOneRecycle = Utils.findRequiredViewAsType(source, R.id.jf_ac_withdrawal_one_recycle, "field 'jfAcWithdrawalOneRecycle'", RecyclerView.class);
        target.withdrawalLayout = Utils.findRequiredViewAsType(source, R.id.withdrawal_layout, "field 'withdrawalLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.jf_ac_withdrawal_submit, "field 'jfAcWithdrawalSubmit' and method 'onViewClicked'");
        target.jfAcWithdrawalSubmit = Utils.castView(view, R.id.jf_ac_withdrawal_submit, "field 'jfAcWithdrawalSubmit'", TextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.jfAcWithdrawalDesc = Utils.findRequiredViewAsType(source, R.id.jf_ac_withdrawal_desc, "field 'jfAcWithdrawalDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.jf_ac_withdrawal_money_detail, "field 'jfAcWithdrawalMoneyDetail' and method 'onViewClicked'");
        target.jfAcWithdrawalMoneyDetail = Utils.castView(view, R.id.jf_ac_withdrawal_money_detail, "field 'jfAcWithdrawalMoneyDetail'", TextView.class);
        moneyDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.jf_ac_withdrawal_image_btn, "field 'jfAcWithdrawalImageBtn' and method 'onViewClicked'");
        target.jfAcWithdrawalImageBtn = Utils.castView(view, R.id.jf_ac_withdrawal_image_btn, "field 'jfAcWithdrawalImageBtn'", ImageView.class);
        imageBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.jf_ac_withdrawal_record_btn, "field 'jfAcWithdrawalRecordBtn' and method 'onViewClicked'");
        target.jfAcWithdrawalRecordBtn = Utils.castView(view, R.id.jf_ac_withdrawal_record_btn, "field 'jfAcWithdrawalRecordBtn'", TextView.class);
        recordBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.jfAcWithdrawalIncome = Utils.findRequiredViewAsType(source, R.id.jf_ac_withdrawal_income, "field 'jfAcWithdrawalIncome'", TextView.class);
        target.jfAcWithdrawalBalance = Utils.findRequiredViewAsType(source, R.id.jf_ac_withdrawal_balance, "field 'jfAcWithdrawalBalance'", TextView.class);
        // jf_toolbar_right gets a click listener but no activity field; the view is kept only so
        // unbind can detach it.
        view = Utils.findRequiredView(source, R.id.jf_toolbar_right, "method 'onViewClicked'");
        toolbarRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        AHDrawMoneyActivity target = this.target;
        // A target of null means the bindings were already cleared, so a second call throws
        // instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so any later call fails the check above.
        this.target = null;

        target.jfAcWithdrawalAcount = null;
        target.jfAcWithdrawalModifyBind = null;
        target.withdrawalMoneyLabel = null;
        target.jfAcWithdrawalMoneyRecycle = null;
        target.withdrawalActLabel = null;
        target.jfAcWithdrawalOneRecycle = null;
        target.withdrawalLayout = null;
        target.jfAcWithdrawalSubmit = null;
        target.jfAcWithdrawalDesc = null;
        target.jfAcWithdrawalMoneyDetail = null;
        target.jfAcWithdrawalImageBtn = null;
        target.jfAcWithdrawalRecordBtn = null;
        target.jfAcWithdrawalIncome = null;
        target.jfAcWithdrawalBalance = null;

        // Removing each listener drops the anonymous listener's hold on the activity before the
        // stored view reference is cleared.
        modifyBindView.setOnClickListener(null);
        modifyBindView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        moneyDetailView.setOnClickListener(null);
        moneyDetailView = null;
        imageBtnView.setOnClickListener(null);
        imageBtnView = null;
        recordBtnView.setOnClickListener(null);
        recordBtnView = null;
        toolbarRightView.setOnClickListener(null);
        toolbarRightView = null;
    }
}
