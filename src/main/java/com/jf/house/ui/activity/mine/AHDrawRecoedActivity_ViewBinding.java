/*
 * Binds the four views of AHDrawRecoedActivity: the constructor looks each id up in source and
 * stores it in the matching activity field, and unbind clears those fields again.
 * findRequiredViewAsType fails with an exception naming the field if a view is absent or of the
 * wrong type.
 */
package com.jf.house.ui.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jf.gxb.R;

public class AHDrawRecoedActivity_ViewBinding implements Unbinder {
  public AHDrawRecoedActivity target;

  public AHDrawRecoedActivity_ViewBinding(AHDrawRecoedActivity target, View source) {
    this.target = target;

    target.jfToolbarTitle = Utils.findRequiredViewAsType(source, R.id.jf_toolbar_title, "field 'jfToolbarTitle'", TextView.class);
    target.jfAcRecordRecycle = Utils.findRequiredViewAsType(source, R.id.jf_ac_record_recycle, "field 'jfAcRecordRecycle'", RecyclerView.class);
    target.jfAcRecordSwipe = Utils.findRequiredViewAsType(source, R.id.jf_ac_record_swipe, "field 'jfAcRecordSwipe'", SwipeRefreshLayout.class);
    target.jfAcEmptyView = Utils.findRequiredViewAsType(source, R.id.jf_ac_empty_view, "field 'jfAcEmptyView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AHDrawRecoedActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jfToolbarTitle = null;
    target.jfAcRecordRecycle = null;
    target.jfAcRecordSwipe = null;
    target.jfAcEmptyView = null;
  }
}
