/*
 * Connects a CardRefreshTimeDialog to its content view. The constructor finds the title, the rule
 * list and the OK button by id in source and assigns them to the dialog's fields, and unbind sets
 * them back to null. A missing or wrongly typed view throws during construction, and a second
 * unbind throws because target is already cleared.
 */
package com.jf.house.ui.widgets;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jf.gxb.R;

public class CardRefreshTimeDialog_ViewBinding implements Unbinder {
  public CardRefreshTimeDialog target;

  public CardRefreshTimeDialog_ViewBinding(CardRefreshTimeDialog target, View source) {
    this.target = target;

    target.dialogCardTimeTitle = Utils.findRequiredViewAsType(source, R.id.dialog_card_time_title, "field 'dialogCardTimeTitle'", TextView.class);
    target.dialogCardTimeRecycle = Utils.findRequiredViewAsType(source, R.id.dialog_card_time_recycle, "field 'dialogCardTimeRecycle'", RecyclerView.class);
    target.dialogCardTimeOkBtn = Utils.findRequiredViewAsType(source, R.id.dialog_card_time_ok_btn, "field 'dialogCardTimeOkBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    CardRefreshTimeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogCardTimeTitle = null;
    target.dialogCardTimeRecycle = null;
    target.dialogCardTimeOkBtn = null;
  }
}
