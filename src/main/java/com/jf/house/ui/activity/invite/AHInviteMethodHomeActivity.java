/*
 * Lists three invite methods: friend, WeChat and Tieba. Each is an AutoRelativeLayout, and tapping
 * one opens the matching activity. The binding class attaches the listeners that call onViewClick,
 * so this class only declares the views and the dispatch.
 */
package com.jf.house.ui.activity.invite;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.jf.gxb.R;
import com.zhy.autolayout.AutoRelativeLayout;

import core.app.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

public class AHInviteMethodHomeActivity extends BaseActivity {
    @BindView(R.id.al_invite_friend) public AutoRelativeLayout alInviteFriend;
    @BindView(R.id.al_invite_wechat) public AutoRelativeLayout alInviteWechat;
    @BindView(R.id.al_invite_tieba) public AutoRelativeLayout alInviteTieba;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.jf_ac_invite_method_home_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleView.setText("");
    }

    /**
     * The case labels are compared against v.getId(), so only these three ids start an activity.
     * Any other view passed in falls through and does nothing. Each case opens a new activity
     * without closing this one.
     */
    @OnClick({R.id.al_invite_friend,R.id.al_invite_wechat,R.id.al_invite_tieba})
    public void onViewClick(View v){
        switch (v.getId()){
            case R.id.al_invite_friend:
                ArmsUtils.startActivity(AHInviteFriendMethodActivity.class);
                break;
            case R.id.al_invite_wechat:
                ArmsUtils.startActivity(AHInviteWechatMethodActivity.class);
                break;
            case R.id.al_invite_tieba:
                ArmsUtils.startActivity(AHInviteTiebaMethodActivity.class);
                break;
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}
