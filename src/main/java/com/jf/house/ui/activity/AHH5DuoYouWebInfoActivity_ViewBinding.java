/*
 * Binds the progress bar, web view and progress text of an AHH5DuoYouWebInfoActivity from its root
 * view, and nulls them on unbind. Each lookup fails if the layout lacks the id or the view has
 * another type.
 */
package com.jf.house.ui.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jf.commonlibs.widgets.FixLollipopWebView;
import com.jf.gxb.R;

public class AHH5DuoYouWebInfoActivity_ViewBinding implements Unbinder {
  public AHH5DuoYouWebInfoActivity target;

  public AHH5DuoYouWebInfoActivity_ViewBinding(AHH5DuoYouWebInfoActivity target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", FixLollipopWebView.class);
      target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
  }

  @Override
  public void unbind() {
    AHH5DuoYouWebInfoActivity target = this.target;
    // A second unbind call throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.webView = null;
      target.tvProgress = null;
  }
}
