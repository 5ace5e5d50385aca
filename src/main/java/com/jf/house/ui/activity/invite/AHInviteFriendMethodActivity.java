/*
 * Shows a screen with one invite button that opens a WeChat-style share dialog. initData clears
 * the title, builds the dialog from two stored preference strings (a tips prefix and a share URL),
 * and then attaches the button listener. The dialog's copy action puts the prefix followed by the
 * URL on the clipboard, and its share action sends that same text to WeChat.
 */
package com.jf.house.ui.activity.invite;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.jf.commonlibs.utils.CommonUtil;
import com.jf.commonlibs.utils.ShareUtil;
import com.jf.gxb.R;
import com.umeng.analytics.MobclickAgent;

import app.core.feature.util.SpUtils;
import app.task.dialog.InviteWxDialog;
import core.app.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

public class AHInviteFriendMethodActivity extends BaseActivity {
    @BindView(R.id.tv_invite) public TextView tvInvite;
    public InviteWxDialog shareDialog;

    @Override
    public void initData(Bundle savedInstanceState) {
        titleView.setText("");

        setupShareDialog();

        // Each click records an analytics event and then shows the dialog that setupShareDialog
        // created just before this listener was attached.
        tvInvite.setOnClickListener(v -> {
            if(shareDialog!=null) {
                MobclickAgent.onEvent(this, "invite_method_invite_now","");
                shareDialog.show();
            }
        });
    }

    public final void setupShareDialog() {
        String prefix = SpUtils.getString(this, "invite_share_tips");
        String url = SpUtils.getString(this, "invite_share_url");
        // The text is joined once, when the dialog is built. For example, prefix "Join: " with URL
        // "x.io/a" becomes "Join: x.io/a". Preference changes made later are not seen until
        // setupShareDialog runs again.
        String shareText = prefix + url;
        shareDialog = new InviteWxDialog(this);
        shareDialog.setPrefix(prefix);
        shareDialog.setUrl(url);
        shareDialog.setListener(new InviteWxDialog.WxDialogListener() {
            @Override
            public void onCopy() {
                CommonUtil.CopyUrlToClip(AHInviteFriendMethodActivity.this, "ShareUrl", shareText);
            }

            @Override
            public void onWxShare() {
                ShareUtil.shareTextToWX(AHInviteFriendMethodActivity.this, shareText);
            }
        });
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.jf_ac_invite_friend_method_layout;
    }
}
