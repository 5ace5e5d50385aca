/*
 * Shows the WeChat invite-guide screen, using the same flow as the Tieba guide but a different
 * layout. initData sets the title and calls showShareDialog. That method reads the stored share
 * tip and link, joins them, and gives the dialog callbacks that copy the text to the clipboard or
 * share it to WeChat. The invite button logs an analytics event and shows the prepared dialog.
 */
package com.jf.house.ui.activity.invite;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.jf.commonlibs.utils.CommonUtil;
import com.jf.commonlibs.utils.ShareUtil;
import com.jf.gxb.R;
import com.umeng.analytics.MobclickAgent;

import com.jess.arms.di.component.AppComponent;
import core.app.ui.base.BaseActivity;
import app.task.dialog.InviteWxDialog;
import app.core.feature.util.SpUtils;

public class AHInviteWechatMethodActivity extends BaseActivity {
    /**
     * Null until showShareDialog runs inside initData, hence the null check in the click handler.
     */
    public InviteWxDialog shareDialog;
    @BindView(R.id.tv_invite)
    public TextView tvInvite;

    @Override
    public void initData(Bundle savedInstanceState) {
        titleView.setText("邀请攻略");
        showShareDialog();

        tvInvite.setOnClickListener(v -> {
            if (shareDialog != null) {
                MobclickAgent.onEvent(AHInviteWechatMethodActivity.this, "invite_method_invite_now", "邀请攻略");
                shareDialog.show();
            }
        });
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.jf_ac_invite_wechat_method_layout;
    }

    public final void showShareDialog() {
        String shareWord = SpUtils.getString(this, "invite_share_tips");
        String shareUrl = SpUtils.getString(this, "invite_share_url");
        // Read once and captured by the callbacks, so the dialog never sees later changes to the
        // stored tip or link; tip "abc" plus link "xyz" yields "abcxyz".
        String shareText = shareWord + shareUrl;
        shareDialog = new InviteWxDialog(this);
        shareDialog.setPrefix(shareWord);
        shareDialog.setUrl(shareUrl);
        shareDialog.setListener(new InviteWxDialog.WxDialogListener() {
            @Override
            public void onCopy() {
                CommonUtil.CopyUrlToClip(AHInviteWechatMethodActivity.this, "ShareUrl", shareText);
            }

            @Override
            public void onWxShare() {
                ShareUtil.shareTextToWX(AHInviteWechatMethodActivity.this, shareText);
            }
        });
    }
}
