/*
 * Binds AHSearchGameActivity's views from a source view and sends clicks on the back, clear and
 * search views to its onClick, then undoes all of it in unbind. The constructor looks up each
 * required view by id and casts it to the field's type. unbind nulls the fields and detaches the
 * three listeners, and it may run only once per binding.
 */
package com.jf.house.ui.activity.makemoney;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jf.commonlibs.widgets.FlowLayout;
import com.jf.commonlibs.widgets.ScrollListView;
import com.jf.gxb.R;

public class AHSearchGameActivity_ViewBinding implements Unbinder {
  public AHSearchGameActivity target;

  /**
   * Kept so unbind can detach the listener after the activity's field has been nulled.
   */
  public View viewIvBack;

  public View viewIvDel;

  public View viewTvSearch;

  public AHSearchGameActivity_ViewBinding(final AHSearchGameActivity target, View source) {
    this.target = target;

    View view;
    // The description string is what Butter Knife reports if the view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Butter Knife's debouncing listener drops clicks that follow too closely before forwarding
    // them to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onClick'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    viewIvDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.svList = Utils.findRequiredViewAsType(source, R.id.sv_list, "field 'svList'", ScrollListView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", FlowLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
  }

  @Override
  public void unbind() {
    AHSearchGameActivity target = this.target;
    // The cleared target marks a finished unbind, so a second call throws instead of silently
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etSearch = null;
    target.ivDel = null;
    target.tvSearch = null;
    target.svList = null;
    target.flowLayout = null;
    target.ivEmpty = null;

    // Listeners are removed through the views kept by this binding, since the activity's own
    // fields were nulled above.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvDel.setOnClickListener(null);
    viewIvDel = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
