/*
 * Binds seven views of AHH5WebAppInfoActivity by id into its fields through ButterKnife, throwing
 * with the given field description if a view is absent or of the wrong type. unbind nulls those
 * same fields; no listeners are attached here, so there is nothing else to detach.
 */
package com.jf.house.ui.activity.main;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jf.commonlibs.widgets.DownloadProgressBar;
import com.jf.commonlibs.widgets.NoScrollWebView;
import com.jf.gxb.R;

public class AHH5WebAppInfoActivity_ViewBinding implements Unbinder {
  public AHH5WebAppInfoActivity target;

  public AHH5WebAppInfoActivity_ViewBinding(AHH5WebAppInfoActivity target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", NoScrollWebView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.jfAcContentAppDown = Utils.findRequiredViewAsType(source, R.id.jf_ac_content_app_down, "field 'jfAcContentAppDown'", DownloadProgressBar.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.tvSubmitBtn = Utils.findRequiredViewAsType(source, R.id.tv_submit_btn, "field 'tvSubmitBtn'", TextView.class);
    target.svContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'svContainer'", ScrollView.class);
  }

  @Override
  public void unbind() {
    AHH5WebAppInfoActivity target = this.target;
    // Repeating unbind throws because target is nulled after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.webView = null;
    target.tvTime = null;
    target.jfAcContentAppDown = null;
    target.srlRefresh = null;
    target.tvSubmitBtn = null;
    target.svContainer = null;
  }
}
