/*
 * Shows update notes and an update button. Tapping the button only calls the listener, and the
 * dialog stays open.
 */
package app.task.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import com.jf.gxb.R;

/**
 * 新版本提示弹窗：显示更新说明，点“立即更新”交给监听者下载
 */
public class UpdateDialog extends Dialog {

    public String content = "";
    public OnUpdateClickListener listener;

    public interface OnUpdateClickListener {
        void onUpdateClick();
    }

    public UpdateDialog(Activity activity) {
        super(activity, R.style.DialogTheme);
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
    }

    public void setOnUpdateClickListener(OnUpdateClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The notes are set here once, in onCreate, which runs on the first show, so calling
        // setContent after that does not change the shown text.
        setContentView(R.layout.dialog_check_update_layout);
        // Touching outside does not close the dialog, but the back key still cancels it because
        // setCancelable is left unchanged.
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.jf_dialog_update_info)).setText(content);
        findViewById(R.id.jf_dialog_update_btn).setOnClickListener(v -> {
            if (listener != null) {
                listener.onUpdateClick();
            }
        });
    }
}
