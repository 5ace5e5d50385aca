/*
 * Shows the share text and invite link and offers two actions. Either action button closes the
 * dialog and then calls the matching listener method, while the close button only dismisses it.
 */
package app.task.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.jf.gxb.R;

/**
 * 邀请分享弹窗：显示分享语和邀请链接，可分享到微信或复制
 */
public class InviteWxDialog extends Dialog {

    /**
     * prefix and url default to empty and their setters map null to empty, so the shown text never
     * contains "null".
     */
    public String prefix = "";
    public String url = "";
    public WxDialogListener listener;

    public interface WxDialogListener {
        void onWxShare();

        void onCopy();
    }

    public InviteWxDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix == null ? "" : prefix;
    }

    public void setUrl(String url) {
        this.url = url == null ? "" : url;
    }

    public void setListener(WxDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_invite_wx);
        findViewById(R.id.dialog_invite_wx_close).setOnClickListener(v -> dismiss());
        // dismiss runs before the callback, so the listener acts on a closed dialog.
        findViewById(R.id.dialog_invite_wx_btn).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onWxShare();
            }
        });
        findViewById(R.id.dialog_invite_wx_copy_btn).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCopy();
            }
        });
    }

    @Override
    public void show() {
        // super.show comes first so that onCreate has set the layout. The link view then shows
        // prefix and url joined with no separator: a prefix of "Join: " and a url of "u" show as
        // "Join: u".
        super.show();
        ((TextView) findViewById(R.id.dialog_invite_wx_url)).setText(prefix + url);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }
}
