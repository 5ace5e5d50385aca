/*
 * Binds the eleven views of AHDrawRecordDetailActivity: the constructor finds each id in source
 * and assigns it to the activity field of the same name, and unbind clears those fields. The typed
 * lookups throw, naming the field, when a view is missing or has another type, so the layout must
 * contain every id listed here.
 */
package com.jf.house.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jf.gxb.R;

public class AHDrawRecordDetailActivity_ViewBinding implements Unbinder {
  public AHDrawRecordDetailActivity target;

  public AHDrawRecordDetailActivity_ViewBinding(AHDrawRecordDetailActivity target, View source) {
    this.target = target;

    target.jfToolbarTitle = Utils.findRequiredViewAsType(source, R.id.jf_toolbar_title, "field 'jfToolbarTitle'", TextView.class);
    target.jfAcWithdrawalMoney = Utils.findRequiredViewAsType(source, R.id.jf_ac_withdrawal_money, "field 'jfAcWithdrawalMoney'", TextView.class);
    target.jfAcWithdrawalAcount = Utils.findRequiredViewAsType(source, R.id.jf_ac_withdrawal_acount, "field 'jfAcWithdrawalAcount'", TextView.class);
    target.jfAcWithdrawalDate = Utils.findRequiredViewAsType(source, R.id.jf_ac_withdrawal_date, "field 'jfAcWithdrawalDate'", TextView.class);
    // This field is a plain View, so the untyped lookup is used and only presence is checked, not
    // type.
    target.jfAcWithdrawalDegreeLine = Utils.findRequiredView(source, R.id.jf_ac_withdrawal_degree_line, "field 'jfAcWithdrawalDegreeLine'");
    target.jfAcWithdrawalDoingLabel = Utils.findRequiredViewAsType(source, R.id.jf_ac_withdrawal_doing_label, "field 'jfAcWithdrawalDoingLabel'", TextView.class);
    target.jfAcWithdrawalDoingDesp = Utils.findRequiredViewAsType(source, R.id.jf_ac_withdrawal_doing_desp, "field 'jfAcWithdrawalDoingDesp'", TextView.class);
    target.jfAcWithdrawalWaitingIcon = Utils.findRequiredViewAsType(source, R.id.jf_ac_withdrawal_waiting_icon, "field 'jfAcWithdrawalWaitingIcon'", ImageView.class);
    target.jfAcWithdrawalWaitingLabel = Utils.findRequiredViewAsType(source, R.id.jf_ac_withdrawal_waiting_label, "field 'jfAcWithdrawalWaitingLabel'", TextView.class);
    target.jfAcWithdrawalWaitingTime = Utils.findRequiredViewAsType(source, R.id.jf_ac_withdrawal_waiting_time, "field 'jfAcWithdrawalWaitingTime'", TextView.class);
    target.jfAcWithdrawalWaitingDesp = Utils.findRequiredViewAsType(source, R.id.jf_ac_withdrawal_waiting_desp, "field 'jfAcWithdrawalWaitingDesp'", TextView.class);
  }

  @Override
  public void unbind() {
    AHDrawRecordDetailActivity target = this.target;
    // A binding can be released only once; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means the check above catches any later call even if
    // clearing the fields fails partway.
    this.target = null;

    target.jfToolbarTitle = null;
    target.jfAcWithdrawalMoney = null;
    target.jfAcWithdrawalAcount = null;
    target.jfAcWithdrawalDate = null;
    target.jfAcWithdrawalDegreeLine = null;
    target.jfAcWithdrawalDoingLabel = null;
    target.jfAcWithdrawalDoingDesp = null;
    target.jfAcWithdrawalWaitingIcon = null;
    target.jfAcWithdrawalWaitingLabel = null;
    target.jfAcWithdrawalWaitingTime = null;
    target.jfAcWithdrawalWaitingDesp = null;
  }
}
