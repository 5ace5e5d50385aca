/*
 * Builds and shows IosAlertDialog prompts in a fixed sequence: construct, call builder(), set
 * title, message, cancelability and buttons, then show. Titles default to the tip string except in
 * showTitleDialog, and button labels default to the confirm and cancel strings. Only
 * showDialogNoCabcel returns the dialog, so a caller can keep hold of it after showing.
 */
package com.jf.commonlibs.utils;

import android.content.Context;
import android.view.View;

import com.jf.commonlibs.R;
import com.jf.commonlibs.widgets.IosAlertDialog;

public class DialogBottomUtils {
    public static void showDialog(Context context, String content, View.OnClickListener onClickListener, View.OnClickListener onClickListener1) {
        IosAlertDialog builder = new IosAlertDialog(context);
        // Each method calls builder() right after construction and before any setter, and keeps
        // that order.
        builder.builder();
        builder.setTitle(context.getString(R.string.tip));
        builder.setMsg(content);
        builder.setCancelable(true);
        builder.setPositiveButton(context.getString(R.string.confirm), onClickListener);
        builder.setNegativeButton(context.getString(R.string.cancel), onClickListener1);
        // This comes after setCancelable(true), so the last setting applied here is
        // non-cancelable.
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Same as the first overload but with caller-chosen button labels, and it stays cancelable.
     */
    public static void showDialog(Context context, String content, String s1, String s2, View.OnClickListener onClickListener, View.OnClickListener onClickListener1) {
        IosAlertDialog builder = new IosAlertDialog(context);
        builder.builder();
        builder.setTitle(context.getString(R.string.tip));
        builder.setMsg(content);
        builder.setCancelable(true);
        builder.setPositiveButton(s1, onClickListener);
        builder.setNegativeButton(s2, onClickListener1);
        builder.show();
    }


    public static IosAlertDialog showDialogNoCabcel(Context context, String content, View.OnClickListener onClickListener) {
        // Uses the confirm string as the single button label.
        return showDialogNoCabcel(context, content, context.getString(R.string.confirm), onClickListener);
    }

    public static IosAlertDialog showDialogNoCabcel(Context context, String content, String btn, View.OnClickListener onClickListener) {
        IosAlertDialog builder = new IosAlertDialog(context);
        builder.builder();
        builder.setTitle(context.getString(R.string.tip));
        builder.setMsg(content);
        builder.setCancelable(false);
        // With a null listener no positive button is set at all.
        if (NotNull.isNotNull(onClickListener)) {
            builder.setPositiveButton(btn, onClickListener);
        }
        builder.show();
        return builder;
    }

    public static void showEditDialog(Context context, String title, String hint, View.OnClickListener onClickListener, View.OnClickListener onClickListener1) {
        IosAlertDialog builder = new IosAlertDialog(context);
        builder.builder();
        builder.setTitle(context.getString(R.string.tip));
        // The title argument goes to setMsgEdt while the visible title stays the tip string; hint
        // is set as the message only when non-null.
        builder.setMsgEdt(title);
        if(NotNull.isNotNull(hint)){
            builder.setMsg(hint);
        }
        builder.setCancelable(true);
        builder.setPositiveButton(context.getString(R.string.confirm), onClickListener);
        builder.setNegativeButton(context.getString(R.string.cancel), onClickListener1);
        builder.show();
    }

    public static void showTitleDialog(Context context, String title, String content, String positiveStr, String negativeStr, View.OnClickListener onClickListener, View.OnClickListener onClickListener1) {
        IosAlertDialog builder = new IosAlertDialog(context);
        builder.builder();
        builder.setTitle(title);
        builder.setMsg(content);
        // The caller supplies the title and button labels, and the dialog is non-cancelable.
        builder.setCancelable(false);
        builder.setPositiveButton(positiveStr, onClickListener);
        builder.setNegativeButton(negativeStr, onClickListener1);
        builder.show();
    }

}
