package com.jf.house.ui.activity.invite;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.jf.gxb.R;
import com.zhy.autolayout.AutoRelativeLayout;

import core.app.ui.base.BaseActivity;
import core.frame.mvp.base.error.ApiError;
import core.frame.mvp.util.ActivityLauncher;

public class AHInviteMethodHomeActivity extends BaseActivity {
    @BindView(R.id.al_invite_friend) public AutoRelativeLayout alInviteFriend;
    @BindView(R.id.al_invite_wechat) public AutoRelativeLayout alInviteWechat;
    @BindView(R.id.al_invite_tieba) public AutoRelativeLayout alInviteTieba;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.jf_ac_invite_method_home_layout;
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        titleView.setText("");
    }

    @OnClick({R.id.al_invite_friend,R.id.al_invite_wechat,R.id.al_invite_tieba})
    public void onViewClick(View v){
        switch (v.getId()){
            case R.id.al_invite_friend:
                ActivityLauncher.startActivity(AHInviteFriendMethodActivity.class);
                break;
            case R.id.al_invite_wechat:
                ActivityLauncher.startActivity(AHInviteWechatMethodActivity.class);
                break;
            case R.id.al_invite_tieba:
                ActivityLauncher.startActivity(AHInviteTiebaMethodActivity.class);
                break;
        }
    }

    @Override
    public void onEmptyData(ApiError emptyData) {

    }
}
