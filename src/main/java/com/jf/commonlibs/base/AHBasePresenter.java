package com.jf.commonlibs.base;

import android.app.Activity;
import android.content.Context;

import com.jf.commonlibs.widgets.LoadingDialog;

/**
 * Base of the presenters: keeps the context they work in (under both names the presenters use) and
 * shows a loading dialog over it while a request runs.
 */
public class AHBasePresenter {

    public Context context;
    public Context mContext;
    public LoadingDialog loadingDialog;

    public AHBasePresenter(Context context) {
        this.context = context;
        this.mContext = context;
    }

    /** Shows the loading dialog when the presenter works for a screen that is still open. */
    public void showLoading() {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
