/*
 * Shows a titled rule text rendered from HTML, with an icon that can be hidden. The setters only
 * store values, and show applies them to the views.
 */
package app.task.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.jf.gxb.R;

/**
 * 规则弹窗：标题、可隐藏的图标和 HTML 规则正文
 */
public class InviteRuleDialog extends Dialog {

    /**
     * The rule is empty by default and setHtmlRule maps null to empty, so Html.fromHtml never gets
     * null.
     */
    public String htmlRule = "";
    public String dialogTitle;
    public boolean hideIcon;

    public InviteRuleDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    public void setHtmlRule(String htmlRule) {
        this.htmlRule = htmlRule == null ? "" : htmlRule;
    }

    public void setHideIcon(boolean hideIcon) {
        this.hideIcon = hideIcon;
    }

    public void setDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_invite_rule);
        findViewById(R.id.dialog_invite_rule_2).setOnClickListener(v -> dismiss());
    }

    @Override
    public void show() {
        // This must run before the view lookups below, because the layout is only set in onCreate,
        // which runs during the first show.
        super.show();
        // 每次显示都取最新的规则、标题和图标设置
        findViewById(R.id.dialog_invite_rule_icon).setVisibility(hideIcon ? View.GONE : View.VISIBLE);
        // A null title leaves whatever text the layout gives the title view.
        if (dialogTitle != null) {
            ((TextView) findViewById(R.id.dialog_invite_rule_title)).setText(dialogTitle);
        }
        ((TextView) findViewById(R.id.dialog_invite_rule_1)).setText(Html.fromHtml(htmlRule));
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The dialog is centred, full width and as tall as its content, and this is set after
        // super.show so it overrides the theme.
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }
}
