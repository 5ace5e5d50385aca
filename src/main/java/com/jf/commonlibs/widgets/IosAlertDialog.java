/*
 * Builds an alert dialog in code with a title, a message or an input box, and two buttons.
 * builder() must be called first, because it creates the views and the Dialog that every setter
 * and show() use. Every part starts GONE, and each setter fills one part and makes it visible, so
 * only the parts that were set appear. A button click runs the caller's listener and then
 * dismisses the dialog.
 */
package com.jf.commonlibs.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jf.commonlibs.utils.ScreenUtils;

/**
 * iOS 风格提示框：标题、内容（或输入框）、取消/确定按钮。先 builder()，再链式设置，最后 show()
 */
public class IosAlertDialog {

    public Context context;
    public Dialog dialog;
    public TextView txtTitle;
    public TextView txtMsg;
    public EditText edtMsg;
    public TextView btnNeg;
    public TextView btnPos;

    public IosAlertDialog(Context context) {
        this.context = context;
    }

    /**
     * Calling this again creates a new set of views and a new Dialog, so anything set earlier is
     * lost.
     */
    public IosAlertDialog builder() {
        int pad = ScreenUtils.dipToPixels(context, 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(ScreenUtils.dipToPixels(context, 8));
        // The rounded white background here, together with the transparent window background
        // below, gives the dialog its rounded corners.
        root.setBackground(bg);

        txtTitle = newText(Color.parseColor("#333333"), 18);
        txtTitle.setPadding(pad, pad, pad, 0);
        txtMsg = newText(Color.parseColor("#666666"), 15);
        txtMsg.setPadding(pad, pad, pad, 0);
        edtMsg = new EditText(context);
        // The input box stays hidden until setMsgEdt is called.
        edtMsg.setVisibility(View.GONE);
        root.addView(txtTitle);
        root.addView(txtMsg);
        // The input box fills the width between equal 16dp margins, matching the padding of the
        // text views.
        LinearLayout.LayoutParams edtParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        edtParams.setMargins(pad, pad, pad, 0);
        root.addView(edtMsg, edtParams);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setPadding(0, pad, 0, 0);
        btnNeg = newText(Color.parseColor("#666666"), 16);
        btnPos = newText(Color.parseColor("#EE3030"), 16);
        // Each button has width 0 and weight 1, so visible buttons split the row equally; a GONE
        // button takes no space, so a single button fills the row.
        for (TextView btn : new TextView[]{btnNeg, btnPos}) {
            btn.setPadding(0, pad, 0, pad);
            buttons.addView(btn, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(buttons);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog is 80% of the screen width; for example, 1080 px gives 864 px.
        dialog.setContentView(root, new ViewGroup.LayoutParams((int) (ScreenUtils.getScreenWidth(context) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));
        // Without a transparent window background, the default dialog frame would show around the
        // rounded content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return this;
    }

    private TextView newText(int color, int sizeSp) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(color);
        // setTextSize with a single argument takes sp units.
        tv.setTextSize(sizeSp);
        tv.setVisibility(View.GONE);
        return tv;
    }

    public IosAlertDialog setTitle(String title) {
        txtTitle.setText(title);
        txtTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public IosAlertDialog setMsg(String msg) {
        txtMsg.setText(msg);
        txtMsg.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * 显示输入框，text 为其初始内容
     */
    public IosAlertDialog setMsgEdt(String text) {
        edtMsg.setText(text);
        edtMsg.setVisibility(View.VISIBLE);
        return this;
    }

    public IosAlertDialog setCancelable(boolean cancel) {
        // This needs builder() first, because the dialog is created there.
        dialog.setCancelable(cancel);
        return this;
    }

    public IosAlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        return setButton(btnPos, text, listener);
    }

    public IosAlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        return setButton(btnNeg, text, listener);
    }

    /**
     * The listener may be null, in which case the button only closes the dialog.
     */
    private IosAlertDialog setButton(TextView btn, String text, final View.OnClickListener listener) {
        btn.setText(text);
        btn.setVisibility(View.VISIBLE);
        // A new click listener replaces any earlier one, so calling a setter twice keeps only the
        // last listener.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 先回调再关闭
                if (listener != null) {
                    listener.onClick(v);
                }
                // The dialog closes after the callback, so the listener can still read edtMsg
                // before it disappears.
                dialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        dialog.show();
    }
}
