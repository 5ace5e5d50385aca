/*
 * Shows an invite-friends screen: it asks InvitePresenter for the home data and fills the reward
 * lists, stat numbers, scrolling profit text, message dot and share dialogs from each
 * InviteHomeResponseEntity that showHome receives. Loads start at creation, on pull-to-refresh,
 * and on an event posted with tag "invite_ac_main". Failures arrive in showError. The three
 * RecyclerView adapters keep references to the lists this class owns, so showHome refills those
 * lists in place and then notifies the adapters. Clicks go through one handler that opens screens
 * or dialogs, switches between the two reward tabs, expands the finish list and logs analytics
 * events.
 */
package com.jf.house.ui.activity.invite;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jf.commonlibs.utils.CommonUtil;
import com.jf.commonlibs.utils.NotNull;
import com.jf.commonlibs.utils.ScreenUtils;
import com.jf.commonlibs.utils.ShareUtil;
import com.jf.commonlibs.utils.StatusBarUtil;
import com.jf.commonlibs.utils.StringUtils;
import com.jf.commonlibs.utils.YMEvent;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.responseEntity.InviteHomeResponseEntity;
import com.jf.house.mvp.presenter.inivte.InvitePresenter;
import com.jf.house.ui.adapter.invite.AHInviteRewardAdapter;
import com.jf.house.ui.adapter.invite.AHInviteUserMoneyAdapter;

import core.app.ui.base.BaseActivity;
import app.task.dialog.DividerItemDecoration;
import app.task.dialog.InviteRuleDialog;
import app.task.dialog.InviteWxDialog;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import app.core.feature.util.SpUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class AHInviteFriendActivity extends BaseActivity implements InvitePresenter.HomeView {
    @BindView(R.id.jf_ac_invite_title_back)
    public ImageView getJfAcInviteTitleBack;
    @BindView(R.id.jf_ac_invite_title_course)
    public TextView jfAcInviteTitleCourse;
    @BindView(R.id.jf_ac_invite_refresh_layout)
    public SwipeRefreshLayout jfAcInviteRefreshLayout;
    @BindView(R.id.jf_ac_invite_grid_layout1)
    public LinearLayout jfAcInviteGridLayout1;
    @BindView(R.id.jf_ac_invite_grid_layout2)
    public LinearLayout jfAcInviteGridLayout2;
    @BindView(R.id.jf_ac_invite_grid_layout3)
    public LinearLayout jfAcInviteGridLayout3;
    @BindView(R.id.jf_ac_invite_grid_layout4)
    public LinearLayout jfAcInviteGridLayout4;
    @BindView(R.id.jf_ac_invite_btn)
    public TextView jfAcInviteBtn;
    @BindView(R.id.jf_ac_invite_num_1)
    public TextView jfAcInviteNum1;
    @BindView(R.id.jf_ac_invite_num_2)
    public TextView jfAcInviteNum2;
    @BindView(R.id.jf_ac_invite_num_3)
    public TextView jfAcInviteNum3;
    @BindView(R.id.jf_ac_invite_num_4)
    public TextView jfAcInviteNum4;
    @BindView(R.id.jf_ac_invite_profit_recycle)
    public RecyclerView jfAcInviteProfitRecycle;
    @BindView(R.id.jf_ac_invite_line1)
    public View jfAcInviteLine1;
    @BindView(R.id.jf_ac_invite_line2)
    public View jfAcInviteLine2;
    @BindView(R.id.jf_ac_invite_message)
    public TextView jfAcInviteMessage;
    @BindView(R.id.jf_ac_invite_rule_label)
    public LinearLayout jfAcInviteRuleLabel;
    @BindView(R.id.jf_ac_invite_master_recycle)
    public RecyclerView jfAcInviteMasterRecycle;
    @BindView(R.id.jf_ac_invite_appre_recycler)
    public RecyclerView jfAcInviteAppreRecycler;
    @BindView(R.id.jf_ac_invite_master_layout)
    public LinearLayout jfAcInviteMasterLayout;
    @BindView(R.id.jf_ac_invite_img1)
    public ImageView jfAcInviteImg1;
    @BindView(R.id.jf_ac_invite_img2)
    public ImageView jfAcInviteImg2;
    @BindView(R.id.jf_ac_invite_tv1)
    public TextView jfAcInviteTv1;
    @BindView(R.id.jf_ac_invite_tv2)
    public TextView jfAcInviteTv2;
    @BindView(R.id.jf_ac_invite_profit_text)
    public TextView jfAcInviteProfitText;
    @BindView(R.id.jf_ac_invite_master_expend_img)
    public ImageView jfAcInviteMasterExpendImg;
    @BindView(R.id.jf_ac_invite_message_dot)
    public ImageView jfAcInviteMessageDot;

    /**
     * Shows the HTML rule text from the latest response; it is opened by the rule label.
     */
    public InviteRuleDialog ruleDialog;
    /**
     * Offers WeChat sharing and copying of shareText. It is opened by the invite button and by any
     * child click in either reward list.
     */
    public InviteWxDialog shareDialog;
    /**
     * Backs ruleInviteAdapter in the first tab. showHome clears and refills it in place so the
     * adapter keeps the same list.
     */
    public List<InviteHomeResponseEntity.RuleInviteBase> ruleInviteList;
    /**
     * Backs ruleFinishAdapter in the second tab, the expandable list inside the master layout.
     */
    public List<InviteHomeResponseEntity.RuleInviteBase> ruleFinishList;
    /**
     * Backs userMoneyAdapter. That adapter is notified through the handler, not directly from
     * showHome.
     */
    public List<InviteHomeResponseEntity.RewardList> rewardList;
    public AHInviteRewardAdapter ruleInviteAdapter;
    public AHInviteRewardAdapter ruleFinishAdapter;
    public AHInviteUserMoneyAdapter userMoneyAdapter;
    /**
     * Set to null in onDestroy, so showHome sends no refresh message once the activity is
     * destroyed.
     */
    public Handler handler;
    public InvitePresenter presenter;
    /**
     * Invite tips followed by the invite URL, taken from the last successful response and shared
     * or copied from the share dialog.
     */
    public String shareText;
    /**
     * false means the next toggle grows the finish list to wrap its content. true means it shrinks
     * the list to a fixed 210 dp.
     */
    public boolean masterExpanded = false;


    /**
     * Any event posted with this tag reloads the home data. The string payload is ignored.
     */
    @Subscriber(tag = "invite_ac_main")
    private void updateMainData(String str) {
        presenter.loadHome();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtil.setTranslucentStatus(this);
        // The presenter and its view callback are set before the first load so the response has a
        // target.
        presenter = new InvitePresenter(this);
        presenter.setHomeView(this);

        // The load is only requested here. showHome writes into the lists, adapters and dialogs
        // that the init calls below create.
        presenter.loadHome();

        initMarquee();
        initRewardLists();
        initProfitRecycle();
        initShareDialog();
        initRefresh();
        // Queues the adapter refresh as a message with what = 1. showHome only sends it after
        // rewardList has been refilled. Other message codes are ignored.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        userMoneyAdapter.notifyDataSetChanged();
                        break;
                }
            }
        };
    }

    /**
     * The first argument gets the red bold style, and the second gets the dark normal style.
     * Callers pass the tapped tab's label first.
     */
    public final void switchTabStyle(TextView no_select, TextView have_select) {
        no_select.setTextColor(getResources().getColor(R.color.colorTextRed));
        no_select.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        have_select.setTextColor(getResources().getColor(R.color.colorTextDark));
        have_select.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    @Override
    public void showHome(InviteHomeResponseEntity response) {
        if (jfAcInviteRefreshLayout != null) {
            jfAcInviteRefreshLayout.setRefreshing(false);
        }
        ruleInviteList.clear();
        ruleInviteList.addAll(response.rule_invite);
        ruleInviteAdapter.notifyDataSetChanged();

        ruleFinishList.clear();
        ruleFinishList.addAll(response.rule_finish);
        ruleFinishAdapter.notifyDataSetChanged();

        rewardList.clear();
        rewardList.addAll(response.reward_list);
        Message message = new Message();
        message.what = 1;
        if (handler != null) {
            handler.sendMessage(message);
        }

        // 分享提示语弹窗
        ruleDialog.setHtmlRule(response.rule);
        // The tips and URL go three ways: into the share dialog, into preferences under
        // "invite_share_tips" and "invite_share_url", and combined into shareText.
        shareDialog.setPrefix(response.invite.tips);
        shareDialog.setUrl(response.invite.url);
        SpUtils.put(this, "invite_share_tips", response.invite.tips);
        SpUtils.put(this, "invite_share_url", response.invite.url);
        shareText = response.invite.tips + response.invite.url;
        // scrollbar is HTML, so it is rendered with Html.fromHtml rather than set as plain text.
        jfAcInviteProfitText.setText(Html.fromHtml(response.scrollbar));

        // The red dot shows only while the server reports a new message. Tapping the message entry
        // also hides it locally.
        jfAcInviteMessageDot.setVisibility(response.is_new_msg ? View.VISIBLE : View.GONE);

        showStatList(response.stat_list);
    }


    @Override
    public void showError(String errorCode, String msg, String data) {
        if (jfAcInviteRefreshLayout != null) {
            jfAcInviteRefreshLayout.setRefreshing(false);
        }
        ArmsUtils.makeText(this, data + "" + msg + "");
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.jf_ac_invite_user;
    }


    /**
     * Needs at least four entries, read by index 0 to 3. The first two counts are cast to int,
     * which truncates, so 12.0 shows "12" and 3.7 shows "3". The last two are formatted by
     * StringUtils.getDoubleText.
     */
    public final void showStatList(List<InviteHomeResponseEntity.StatList> list) {
        jfAcInviteNum1.setText(((int)list.get(0).num) + "");
        jfAcInviteNum2.setText(((int)list.get(1).num)+ "");
        jfAcInviteNum3.setText(StringUtils.getDoubleText(list.get(2).num));
        jfAcInviteNum4.setText(StringUtils.getDoubleText(list.get(3).num));

        // The hint icon next to each of the first two stats is shown only when that entry carries
        // tips.
        if(NotNull.isNotNull(list.get(0).tips)){
            jfAcInviteImg1.setVisibility(View.VISIBLE);
        }else {
            jfAcInviteImg1.setVisibility(View.GONE);
        }

        if(NotNull.isNotNull(list.get(1).tips)){
            jfAcInviteImg2.setVisibility(View.VISIBLE);
        }else {
            jfAcInviteImg2.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // Pending refresh messages are dropped before teardown so none reaches userMoneyAdapter
        // after the activity is gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroy();
    }

    @OnClick({2131296660, 2131296789, 2131296773, 2131296786, 2131296763, 2131296764, 2131296765, 2131296766,
            2131296767, 2131296792, 2131296793, 2131296776, 2131296788})
    public void onViewClicked(View view) {
        String ritId = "";
        switch (view.getId()) {
            case R.id.jf_ac_invite_message:
                // Opening the message screen hides the dot right away, without waiting for a
                // reload.
                ArmsUtils.startActivity(AHApprenticeMsgActivity.class);
                jfAcInviteMessageDot.setVisibility(View.GONE);
                ritId = "invite_appren_master_message";
                break;
            case R.id.jf_ac_invite_master_expend_img:
                toggleMasterExpand();
                break;
            case R.id.jf_ac_invite_title_back:
                finish();
                break;
            case R.id.jf_ac_invite_title_course:
                // This case logs its event directly and leaves ritId empty.
                YMEvent.onEvent(this, "invite_how_get_money","");
                ArmsUtils.startActivity(AHInviteMethodHomeActivity.class);
                break;
            case R.id.jf_ac_invite_rule_label:
                // The event is logged only when the dialog exists and was shown.
                if (ruleDialog != null) {
                    ruleDialog.show();
                    ritId = "invite_rule_dialog";
                }
                break;
            case R.id.jf_ac_invite_tv_lay1:
                // Tab one shows the invite list and hides the master layout. Tab two below does
                // the reverse, and each moves the underline to its own label.
                jfAcInviteLine1.setVisibility(View.VISIBLE);
                jfAcInviteLine2.setVisibility(View.GONE);
                jfAcInviteAppreRecycler.setVisibility(View.VISIBLE);
                jfAcInviteMasterLayout.setVisibility(View.GONE);
                switchTabStyle(jfAcInviteTv1, jfAcInviteTv2);
                break;
            case R.id.jf_ac_invite_tv_lay2:
                jfAcInviteLine1.setVisibility(View.GONE);
                jfAcInviteLine2.setVisibility(View.VISIBLE);
                jfAcInviteAppreRecycler.setVisibility(View.GONE);
                jfAcInviteMasterLayout.setVisibility(View.VISIBLE);
                switchTabStyle(jfAcInviteTv2, jfAcInviteTv1);
                break;
            case R.id.jf_ac_invite_grid_layout1:
                // Both grid entries open the same activity. The index passed picks which view it
                // starts on.
                AHMyApprenActivity.start(this, 0);
                break;
            case R.id.jf_ac_invite_grid_layout2:
                AHMyApprenActivity.start(this, 1);
                break;
            case R.id.jf_ac_invite_btn:
                if (shareDialog != null) {
                    shareDialog.show();
                    ritId = "invite_now_get_money";
                }
                break;
            case R.id.jf_ac_invite_grid_layout4:
                ArmsUtils.startActivity(AHInviteProfitActivity.class);
                break;
        }
        if (!ritId.isEmpty()) {
            YMEvent.onEvent(this, ritId, "");
        }
    }

    /**
     * Flips between a fixed height and wrap-content by editing the existing LinearLayout params.
     * It swaps the arrow icon, then reapplies the params so the list is laid out again. Starting
     * from false: the height becomes WRAP_CONTENT, the collapse icon is set, and the flag becomes
     * true. The next call sets the height to 210 dp in pixels.
     */
    public final void toggleMasterExpand() {
        LinearLayout.LayoutParams master_layout_param = (LinearLayout.LayoutParams) jfAcInviteMasterRecycle.getLayoutParams();
        master_layout_param.width = LinearLayout.LayoutParams.MATCH_PARENT;
        if (masterExpanded) {
            master_layout_param.height = ScreenUtils.dipToPixels(this, 210);
            jfAcInviteMasterExpendImg.setImageResource(R.mipmap.jf_xialajiantou);
        } else {
            master_layout_param.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            jfAcInviteMasterExpendImg.setImageResource(R.mipmap.jf_shouqi);
        }
        masterExpanded = !masterExpanded;
        jfAcInviteMasterRecycle.setLayoutParams(master_layout_param);
    }

    /**
     * Both dialogs are built once here and reused. showHome only updates their content.
     */
    public final void initShareDialog() {
        ruleDialog = new InviteRuleDialog(this);
        shareDialog = new InviteWxDialog(this);
        shareDialog.setListener(new InviteWxDialog.WxDialogListener() {
            @Override
            public void onWxShare() {
                // Reads shareText when the user taps, so it uses the latest loaded tips and URL.
                ShareUtil.shareTextToWX(AHInviteFriendActivity.this, shareText);
            }

            @Override
            public void onCopy() {
                CommonUtil.CopyUrlToClip(AHInviteFriendActivity.this, "ShareUrl", shareText);
            }
        });
    }

    /**
     * Each reward list gets its own layout manager and divider, because a RecyclerView cannot
     * share a LayoutManager with another one. Both lists use the same click listener.
     */
    public final void initRewardLists() {
        ruleInviteList = new ArrayList<>();
        ruleInviteAdapter = new AHInviteRewardAdapter(R.layout.recycle_invite_reward_item, ruleInviteList);
        LinearLayoutManager layoutManagaer = new LinearLayoutManager(this);
        jfAcInviteAppreRecycler.setLayoutManager(layoutManagaer);
        jfAcInviteAppreRecycler.addItemDecoration(new DividerItemDecoration());
        jfAcInviteAppreRecycler.setAdapter(ruleInviteAdapter);
        ruleInviteAdapter.setOnItemChildClickListener(itemChildClickListener);


        ruleFinishList = new ArrayList<>();
        ruleFinishAdapter = new AHInviteRewardAdapter(R.layout.recycle_invite_reward_item, ruleFinishList);
        LinearLayoutManager layoutManagaer_invite = new LinearLayoutManager(this);
        jfAcInviteMasterRecycle.setLayoutManager(layoutManagaer_invite);
        jfAcInviteMasterRecycle.addItemDecoration(new DividerItemDecoration());
        jfAcInviteMasterRecycle.setAdapter(ruleFinishAdapter);
        ruleFinishAdapter.setOnItemChildClickListener(itemChildClickListener);
    }

    /**
     * This is a field initializer, so it exists before initData calls initRewardLists. A tap on
     * any child view of any row opens the share dialog, whatever the position.
     */
    public BaseQuickAdapter.OnItemChildClickListener itemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            if (shareDialog != null) {
                shareDialog.show();
            }
        }
    };

    /**
     * Pull-to-refresh runs the same load as startup. showHome or showError then clears the
     * spinner.
     */
    public final void initRefresh() {
        jfAcInviteRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorTextRed));
        jfAcInviteRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadHome();
            }
        });
    }

    public final void initProfitRecycle() {
        rewardList = new ArrayList<>();
        // The adapter holds rewardList itself, so refilling that list and posting message 1 is
        // enough to update this view.
        userMoneyAdapter = new AHInviteUserMoneyAdapter(R.layout.recycle_invite_reward__record_item, rewardList);
        LinearLayoutManager layoutManagaer = new LinearLayoutManager(this);
        jfAcInviteProfitRecycle.setLayoutManager(layoutManagaer);
        jfAcInviteProfitRecycle.addItemDecoration(new DividerItemDecoration());
        jfAcInviteProfitRecycle.setAdapter(userMoneyAdapter);
    }


    /**
     * A TextView set to marquee scrolling only scrolls while it is selected or focused, so
     * selecting it starts the profit text scrolling without focus.
     */
    public final void initMarquee() {
        jfAcInviteProfitText.setSelected(true);
    }


}
