/*
 * Shows the invite-friends screen: it asks InvitePresenter for the home data, and when the
 * presenter calls back showHome it refills three recycler lists, the rule and share dialogs, the
 * scrolling text, the new-message dot and four counters. Pull-to-refresh and an EventBus event
 * tagged "invite_ac_main" both call loadHome again, so each response redraws the screen in place.
 * initData must run first, because it creates the presenter and the lists, adapters and dialogs
 * that showHome and the click handlers use. Clicks switch between two tabs, open the dialogs or
 * start other activities. The share dialog sends or copies the share text built from the last
 * response.
 */
package com.jf.house.ui.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.jf.commonlibs.utils.StringUtils;
import com.jf.commonlibs.utils.YMEvent;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.responseEntity.InviteHomeResponseEntity;
import com.jf.house.mvp.presenter.inivte.InvitePresenter;
import com.jf.house.ui.activity.invite.AHApprenticeMsgActivity;
import com.jf.house.ui.activity.invite.AHInviteMethodHomeActivity;
import com.jf.house.ui.activity.invite.AHInviteProfitActivity;
import com.jf.house.ui.activity.invite.AHMyApprenActivity;
import com.jf.house.ui.adapter.invite.AHInviteRewardAdapter;
import com.jf.house.ui.adapter.invite.AHInviteUserMoneyAdapter;

import com.jess.arms.utils.ArmsUtils;
import app.base.BaseFragment;
import app.core.feature.util.SpUtils;
import app.task.dialog.DividerItemDecoration;
import app.task.dialog.InviteRuleDialog;
import app.task.dialog.InviteWxDialog;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 邀请好友
 */
public class AHInviteFriendFragment extends BaseFragment implements InvitePresenter.HomeView {

    @BindView(R.id.jf_ac_invite_title_course)
    TextView jfAcInviteTitleCourse;

    @BindView(R.id.jf_ac_invite_tv1)
    TextView jfAcInviteTv1;
    @BindView(R.id.jf_ac_invite_tv2)
    TextView jfAcInviteTv2;
    @BindView(R.id.jf_ac_invite_line1)
    View jfAcInviteLine1;
    @BindView(R.id.jf_ac_invite_line2)
    View jfAcInviteLine2;
    @BindView(R.id.jf_ac_invite_appre_recycler)
    RecyclerView jfAcInviteAppreRecycler;
    @BindView(R.id.jf_ac_invite_master_recycle)
    RecyclerView jfAcInviteMasterRecycle;

    @BindView(R.id.jf_ac_invite_rule_label)
    LinearLayout jfAcInviteRuleLabel;
    @BindView(R.id.jf_ac_invite_profit_recycle)
    RecyclerView jfAcInviteProfitRecycle;
    @BindView(R.id.jf_ac_invite_profit_text)
    TextView jfAcInviteProfitText;
    @BindView(R.id.jf_ac_invite_refresh_layout)
    SwipeRefreshLayout jfAcInviteRefreshLayout;
    @BindView(R.id.jf_ac_invite_btn)
    TextView jfAcInviteBtn;

    @BindView(R.id.jf_ac_invite_grid_layout1)
    LinearLayout jfAcInviteGridLayout1;
    @BindView(R.id.jf_ac_invite_grid_layout2)
    LinearLayout jfAcInviteGridLayout2;
    @BindView(R.id.jf_ac_invite_grid_layout3)
    LinearLayout jfAcInviteGridLayout3;
    @BindView(R.id.jf_ac_invite_grid_layout4)
    LinearLayout jfAcInviteGridLayout4;
    @BindView(R.id.jf_ac_invite_num_1)
    TextView jfAcInviteNum1;
    @BindView(R.id.jf_ac_invite_num_2)
    TextView jfAcInviteNum2;
    @BindView(R.id.jf_ac_invite_num_3)
    TextView jfAcInviteNum3;
    @BindView(R.id.jf_ac_invite_num_4)
    TextView jfAcInviteNum4;
    @BindView(R.id.jf_ac_invite_img1)
    ImageView jfAcInviteImg1;
    @BindView(R.id.jf_ac_invite_img2)
    ImageView jfAcInviteImg2;

    //师父信息
    @BindView(R.id.jf_ac_invite_master_expend_img)
    ImageView jfAcInviteMasterExpendImg;
    @BindView(R.id.jf_ac_invite_master_layout)
    LinearLayout jfAcInviteMasterLayout;
    @BindView(R.id.jf_ac_invite_message)
    TextView jfAcInviteMessage;
    @BindView(R.id.jf_ac_invite_message_dot)
    ImageView jfAcInviteMessageDot;

    /**
     * Starts false, so the first tap on the expand icon lets the list wrap its content, and the
     * next tap limits it to 210dp again.
     */
    boolean masterExpanded = false;

    /**
     * Cached so that a later createContentView call returns the same inflated view instead of
     * inflating a new one.
     */
    private View rootView;
    private InvitePresenter presenter;
    /**
     * Both adapters use the same item layout and the same child-click listener; the first backs
     * the apprentice tab list, the second the master list.
     */
    private AHInviteRewardAdapter ruleInviteAdapter, ruleFinishAdapter;
    private AHInviteUserMoneyAdapter userMoneyAdapter;
    private List<InviteHomeResponseEntity.RuleInviteBase> ruleInviteList;
    private List<InviteHomeResponseEntity.RuleInviteBase> ruleFinishList;
    private List<InviteHomeResponseEntity.RewardList> rewardList;
    private InviteRuleDialog ruleDialog;
    private InviteWxDialog shareDialog;

    /**
     * Holds tips followed by url from the last showHome; it stays null until a response has
     * arrived, and the share and copy actions send it as is.
     */
    private String shareText;



    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates only once; attachToRoot is false, so the caller adds the view to the container.
        if (rootView == null){
            rootView = inflater.inflate(R.layout.jf_ac_invite_user, container,false);
        }
        return rootView;
    }

    /**
     * Any post with this tag reloads the home data; the event string itself is ignored.
     */
    @Subscriber(tag = "invite_ac_main")
    private void updateMainData(String event) {
        presenter.loadHome();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The presenter is created and given this view before loadHome, so the response has a view
        // to call back.
        presenter = new InvitePresenter(getContext());
        presenter.setHomeView(this);
        presenter.loadHome();

        // The lists, adapters and dialogs are built here, and showHome writes into every one of
        // them without null checks.
        initScrollText();
        initInviteRecycler();
        initProfitRecycler();

        initShareDialog();
        initRefreshLayout();
    }

    /**
     * Clicks on the listed ids all come here and are told apart by view id below.
     */
    @OnClick({2131296660, 2131296789, 2131296773, 2131296786, 2131296763, 2131296764, 2131296765, 2131296766,
            2131296767, 2131296792, 2131296793, 2131296776})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tab switch: shows the second underline and the master layout, hides the apprentice
            // list, and makes the second title the bold red one.
            case R.id.jf_ac_invite_tv_lay2:
                //师父tab
                jfAcInviteLine1.setVisibility(View.GONE);
                jfAcInviteLine2.setVisibility(View.VISIBLE);
                jfAcInviteAppreRecycler.setVisibility(View.GONE);
                jfAcInviteMasterLayout.setVisibility(View.VISIBLE);
                switchTabStyle(jfAcInviteTv2,jfAcInviteTv1);
                break;
            case R.id.jf_ac_invite_tv_lay1:
                //徒弟tab
                jfAcInviteLine1.setVisibility(View.VISIBLE);
                jfAcInviteLine2.setVisibility(View.GONE);
                jfAcInviteAppreRecycler.setVisibility(View.VISIBLE);
                jfAcInviteMasterLayout.setVisibility(View.GONE);
                switchTabStyle(jfAcInviteTv1,jfAcInviteTv2);
                break;
            // The dialog only has content once showHome has passed it the rule HTML.
            case R.id.jf_ac_invite_rule_label:
                //活动规则
                if (ruleDialog != null){
                    ruleDialog.show();
                    YMEvent.onEvent(getContext(), "invite_rule_dialog","");
                }
                break;
            case R.id.jf_ac_invite_title_course:
                //如何赚钱
                YMEvent.onEvent(getContext(), "invite_how_get_money","");
                ArmsUtils.startActivity(AHInviteMethodHomeActivity.class);
                break;
            // Opens the share dialog and logs the event only if the dialog exists, which it does
            // after initData.
            case R.id.jf_ac_invite_btn:
                //立即赚钱
                if (shareDialog != null){
                    shareDialog.show();
                    YMEvent.onEvent(getContext(), "invite_now_get_money","");
                }
                break;
            case R.id.jf_ac_invite_master_expend_img:
                toggleMasterExpand();
                break;
            // Both grid cells open the same activity; the second argument is 0 for the apprentice
            // view and 1 for the master view.
            case R.id.jf_ac_invite_grid_layout1:
                //徒弟
                AHMyApprenActivity.start(getContext(), 0);
                break;
            case R.id.jf_ac_invite_grid_layout2:
                //师父
                AHMyApprenActivity.start(getContext(), 1);
                break;
            case R.id.jf_ac_invite_grid_layout4:
                //奖励记录
                ArmsUtils.startActivity(AHInviteProfitActivity.class);
                break;
            case R.id.jf_ac_invite_message:
                //消息
                ArmsUtils.startActivity(AHApprenticeMsgActivity.class);
                // The dot is hidden at once on click; the next response sets it again from
                // is_new_msg.
                jfAcInviteMessageDot.setVisibility(View.GONE);
                YMEvent.onEvent(getContext(), "invite_appren_master_message","");
                break;
        }
    }

    //切换tab样式
    private void switchTabStyle(TextView tvOne, TextView tvSec){
        // The first argument becomes the selected style (red, bold) and the second the normal
        // style (dark, regular), so the call order decides which tab looks active.
        tvOne.setTextColor(getContext().getResources().getColor(R.color.colorTextRed));
        tvOne.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvSec.setTextColor(getContext().getResources().getColor(R.color.colorTextDark));
        tvSec.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }


    @Override
    public void showHome(InviteHomeResponseEntity response) {
        // Stops the spinner that initRefreshLayout or a pull gesture started.
        jfAcInviteRefreshLayout.setRefreshing(false);
        //邀请规则列表
        ruleInviteList.clear();
        ruleInviteList.addAll(response.rule_invite);
        ruleInviteAdapter.notifyDataSetChanged();

        //达成规则列表
        ruleFinishList.clear();
        ruleFinishList.addAll(response.rule_finish);
        ruleFinishAdapter.notifyDataSetChanged();

        //奖励列表
        rewardList.clear();
        rewardList.addAll(response.reward_list);
        userMoneyAdapter.notifyDataSetChanged();

        //更新规则弹窗和分享弹窗
        ruleDialog.setHtmlRule(response.rule);
        shareDialog.setPrefix(response.invite.tips);
        shareDialog.setUrl(response.invite.url);

        // The tips and url are also saved to shared preferences under these two keys, so other
        // code can read them later.
        SpUtils.putString(getContext(), "invite_share_tips",response.invite.tips);
        SpUtils.putString(getContext(), "invite_share_url",response.invite.url);
        // For example, tips "Join me " and url "u" give the share text "Join me u".
        shareText = response.invite.tips + response.invite.url;

        //滚动文本
        jfAcInviteProfitText.setText(Html.fromHtml(response.scrollbar));

        //更新新信息角标
        jfAcInviteMessageDot.setVisibility(response.is_new_msg? View.VISIBLE : View.GONE);

        // Passes the stat list to updateStatList, which reads its first four entries.
        updateStatList(response.stat_list);
    }



    @Override
    public void showError(String code, String msg, String desc) {
        // Errors also stop the spinner, so a failed pull does not leave it spinning.
        jfAcInviteRefreshLayout.setRefreshing(false);
        // Shows desc followed by msg in one toast; the empty strings force string concatenation,
        // so a null part prints as "null".
        ArmsUtils.makeText(getContext(),desc+""+msg+"");
    }


    //初始化刷新控件
    private void initRefreshLayout() {
        // Shows the spinner at once, covering the load that initData started before this call.
        jfAcInviteRefreshLayout.setRefreshing(true);
        jfAcInviteRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorTextRed));
        jfAcInviteRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads the same data as the initial load; the result comes back through
                // showHome or showError.
                presenter.loadHome();
            }
        });
    }


    //初始化弹窗
    private void initShareDialog() {
        ruleDialog = new InviteRuleDialog(getContext());
        shareDialog = new InviteWxDialog(getContext());
        // Both actions read shareText when the user taps them, not when the listener is set, so
        // they use the latest response.
        shareDialog.setListener(new InviteWxDialog.WxDialogListener() {
            @Override
            public void onWxShare() {
                ShareUtil.shareTextToWX(getContext(), shareText);
            }

            @Override
            public void onCopy() {
                CommonUtil.CopyUrlToClip(getContext(), "ShareUrl", shareText);
            }
        });
    }


    //设置滚动文本的动画开始
    private void initScrollText() {
        // A TextView only runs its marquee while selected, so this starts the scrolling of the
        // profit text.
        jfAcInviteProfitText.setSelected(true);
    }

    //初始化邀请的列表
    private void initInviteRecycler() {
        //邀请列表相关
        ruleInviteList = new ArrayList<>();
        ruleInviteAdapter = new AHInviteRewardAdapter(R.layout.recycle_invite_reward_item, ruleInviteList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        jfAcInviteAppreRecycler.setLayoutManager(layoutManager);
        jfAcInviteAppreRecycler.addItemDecoration(new DividerItemDecoration());
        jfAcInviteAppreRecycler.setAdapter(ruleInviteAdapter);
        // Any child click in either rule list opens the share dialog, whatever the row.
        ruleInviteAdapter.setOnItemChildClickListener(itemChildClickListener);

        //达成列表相关
        ruleFinishList = new ArrayList<>();
        ruleFinishAdapter = new AHInviteRewardAdapter(R.layout.recycle_invite_reward_item, ruleFinishList);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity());
        jfAcInviteMasterRecycle.setLayoutManager(layoutManager1);
        jfAcInviteMasterRecycle.addItemDecoration(new DividerItemDecoration());
        jfAcInviteMasterRecycle.setAdapter(ruleFinishAdapter);
        ruleFinishAdapter.setOnItemChildClickListener(itemChildClickListener);
    }


    //初始化奖励记录
    private void initProfitRecycler() {
        rewardList = new ArrayList<>();
        // The reward list has no click listener; it only displays records.
        userMoneyAdapter = new AHInviteUserMoneyAdapter(R.layout.recycle_invite_reward__record_item, rewardList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        jfAcInviteProfitRecycle.setLayoutManager(layoutManager);
        jfAcInviteProfitRecycle.addItemDecoration(new DividerItemDecoration());
        jfAcInviteProfitRecycle.setAdapter(userMoneyAdapter);
    }

    //更新累计
    private void updateStatList(List<InviteHomeResponseEntity.StatList> list) {
        // Needs at least four entries, indexes 0 to 3. The first two values are cast to int, so
        // 3.7 shows as 3; the last two go through getDoubleText.
        jfAcInviteNum1.setText((int) list.get(0).num + "");

        jfAcInviteNum2.setText((int) list.get(1).num + "");
        jfAcInviteNum3.setText(StringUtils.getDoubleText(list.get(2).num));
        jfAcInviteNum4.setText(StringUtils.getDoubleText(list.get(3).num));

        // The icon next to each of the first two counters shows only when that entry's tips passes
        // NotNull.isNotNull.
        if (NotNull.isNotNull(list.get(0).tips)){
            jfAcInviteImg1.setVisibility(View.VISIBLE);
        }else{
            jfAcInviteImg1.setVisibility(View.GONE);
        }

        if (NotNull.isNotNull(list.get(1).tips)){
            jfAcInviteImg2.setVisibility(View.VISIBLE);
        }else{
            jfAcInviteImg2.setVisibility(View.GONE);
        }
    }

    /**
     * Shared by both rule adapters; the adapter, view and position are not used.
     */
    BaseQuickAdapter.OnItemChildClickListener itemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            if (shareDialog != null) {
                shareDialog.show();
            }
        }
    };


    /**
     * 点击展开图标后，切换师父列表的展开状态
     */
    private void toggleMasterExpand() {
        // Changes the existing LayoutParams object, and they only take effect after
        // setLayoutParams at the end of the method.
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) jfAcInviteMasterRecycle.getLayoutParams();
        layoutParams2.width = LinearLayout.LayoutParams.MATCH_PARENT;
        // When expanded, the list goes back to a fixed 210dp, converted to pixels for the screen;
        // when collapsed, it grows to the full height of its content.
        if (masterExpanded) {
            layoutParams2.height = ScreenUtils.dipToPixels(getContext(), 210);
            jfAcInviteMasterExpendImg.setImageResource(R.mipmap.jf_xialajiantou);
        } else {
            layoutParams2.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            jfAcInviteMasterExpendImg.setImageResource(R.mipmap.jf_shouqi);
        }
        // The flag is flipped after the branch, so the branch always reads the state from before
        // the click.
        masterExpanded = !masterExpanded;

        jfAcInviteMasterRecycle.setLayoutParams(layoutParams2);
    }


}
