/*
 * Binds the progress bar, web view and progress text of AHH5WebInfoActivity from its root view,
 * and nulls them on unbind. Each lookup fails if the layout lacks the id or the view has another
 * type.
 */
package com.jf.house.ui.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jf.commonlibs.widgets.FixLollipopWebView;
import com.jf.gxb.R;

public class AHH5WebInfoActivity_ViewBinding implements Unbinder {
  public AHH5WebInfoActivity target;

  public AHH5WebInfoActivity_ViewBinding(AHH5WebInfoActivity target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", FixLollipopWebView.class);
      target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
  }

  @Override
  public void unbind() {
    AHH5WebInfoActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.webView = null;
      target.tvProgress = null;
  }
}
