/*
 * Bottom-sheet dialog that shows one earning task, or in multi mode a tabbed list of tasks, and
 * opens a web activity for the chosen task. A caller builds it fluently: setMultiMode must run
 * before setResponse, because setResponse fills the recommend, app and game lists only when
 * multiMode is already true. show() picks currentAd from the response or from the active tab's
 * list, and refreshContent copies its fields into the views. The change and start buttons, the
 * tabs and the sign-in area then either move through the lists locally or hand control back
 * through TaskDialogListener.
 */
package app.task.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jf.commonlibs.utils.NotNull;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.responseEntity.XWTaskResponseEntity;
import com.jf.house.ui.activity.AHH5DuoYouWebInfoActivity;
import com.jf.house.ui.activity.AHH5WebInfoActivity;
import com.jf.house.ui.activity.main.AHH5WebAppInfoActivity;
import com.umeng.analytics.MobclickAgent;

import com.jess.arms.utils.ArmsUtils;
import logging.core.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述:真正任务弹窗
 */

public class TaskDialog extends Dialog implements View.OnClickListener{
    /**
     * Kept for Glide, resources, analytics events and Intent construction, so it must be able to
     * start activities.
     */
    public Context context;
    //ui控件
    public RelativeLayout commonTitleLayout;
    public LinearLayout infoLayout;
    public LinearLayout noInfoLayout;
    public TextView tvSuperEasy;
    public TextView tabRecommend,tabApp,tabGame;
    public View line1,line2,line3;
    public ImageView icon;
    public TextView gameTitle,gameSub;
    public TextView rewardText;
    public TextView totalMoney,taskMoney,taskDesp;
    public TextView tipsText;
    public TextView changeButton;
    public TextView startButton;
    public TextView signinTitle;
    public RelativeLayout signinLayout;
    //数据
    public XWTaskResponseEntity response;//接口返回统一实体
    /**
     * Decides whether ads come from response.ad_infos split across three tabs or from the single
     * response.ad_info, and whether text fields are read per ad or from the response.
     */
    public boolean multiMode=false;//多任务模式
    /**
     * recommendAds holds every entry of ad_infos, while appAds and gameAds partition the same
     * entries by adtype, so each ad appears in recommendAds and in exactly one of the other two.
     */
    public List<XWTaskResponseEntity.XWAdInfo> recommendAds,appAds,gameAds;
    /**
     * 0, 1 and 2 select recommendAds, appAds and gameAds in showCurrentAd and showNextAd.
     */
    public int tabIndex=0;//当前tab
    /**
     * Each tab keeps its own position, so switching tabs and back returns to the ad last shown on
     * that tab; all three reset to 0 only in dismiss.
     */
    public int recommendIndex=0,appIndex=0,gameIndex=0;//当前index
    /**
     * The ad whose fields refreshContent renders and whose link the start button opens.
     */
    public XWTaskResponseEntity.XWAdInfo currentAd;
    //回调
    public TaskDialogListener listener;


    /**
     * Callbacks are only fired when a listener is set; without one the change and start buttons do
     * nothing beyond their null check.
     */
    public interface TaskDialogListener {
        //点击换个任务
        void onChangeTask();
        //开始赚钱
        void onTaskStarted(XWTaskResponseEntity xw);
        //签到
        void onCloseRequested();
    }

    /**
     * The three lists start empty rather than null so size checks and clear() in dismiss work
     * before any response arrives.
     */
    public TaskDialog(Context context) {
        super(context,R.style.DialogTheme);
        this.context=context;
        this.recommendAds=new ArrayList<>();
        this.appAds=new ArrayList<>();
        this.gameAds=new ArrayList<>();
    }

    /**
     * Appends rather than replaces, so in multi mode each call adds its ads to what the lists
     * already hold until dismiss clears them.
     */
    public TaskDialog setResponse(XWTaskResponseEntity response) {
        this.response = response;
        if(multiMode&&response.ad_infos!=null){
            //先填充全部
            recommendAds.addAll(response.ad_infos);
            for(XWTaskResponseEntity.XWAdInfo ad:response.ad_infos){
                // Entries with adtype -911 go to the app tab; every other adtype, including
                // unknown ones, goes to the game tab.
                if(ad.adtype==-911){//应用
                    appAds.add(ad);
                }else{
                    gameAds.add(ad);
                }
            }
        }
        return this;
    }

    public TaskDialog setListener(TaskDialogListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Must be called before setResponse to have the response split into tab lists.
     */
    public TaskDialog setMultiMode(boolean multiMode){
        this.multiMode=multiMode;
        return this;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jf_xw_bottom_dialog);
        // Tapping outside cancels the dialog, which goes through the overridden dismiss and so
        // resets multi-mode state.
        setCanceledOnTouchOutside(true);
        bindViews();
        bindClickListeners();

    }

    /**
     * Runs after setContentView in onCreate; before that every findViewById here would return
     * null, and the other methods rely on these fields.
     */
    public final void bindViews() {
        noInfoLayout= (LinearLayout) findViewById(R.id.jf_task_no_info_lay);//无任务显示布局
        infoLayout= (LinearLayout) findViewById(R.id.jf_task_info_lay);//有任务显示布局
        commonTitleLayout= (RelativeLayout) findViewById(R.id.jf_task_dialog_commontitle_lay);//推荐，应用等可点击tab
        tvSuperEasy= (TextView) findViewById(R.id.jf_task_dialog_tv_super_easy);//单任务标题
        tabRecommend= (TextView) findViewById(R.id.jf_task_dialog_tv_recommend);
        tabRecommend.setOnClickListener(this);
        tabApp= (TextView) findViewById(R.id.jf_task_dialog_tv_app);
        tabApp.setOnClickListener(this);
        tabGame= (TextView) findViewById(R.id.jf_task_dialog_tv_game);
        tabGame.setOnClickListener(this);//推荐，应用等可点击tab
        line1=findViewById(R.id.jf_task_dialog_line1);
        line2=findViewById(R.id.jf_task_dialog_line2);
        line3=findViewById(R.id.jf_task_dialog_line3);
        icon= (ImageView) findViewById(R.id.jf_task_dialog_icon);//应用图标
        gameTitle= (TextView) findViewById(R.id.jf_task_dialog_game_title);//游戏标题
        gameSub= (TextView) findViewById(R.id.jf_task_dialoggame_sub);//游戏子标题
        rewardText= (TextView) findViewById(R.id.jf_task_dialogjiangli);//奖励金额
        totalMoney= (TextView) findViewById(R.id.jf_task_dialog_total_money);//总金额
        taskMoney= (TextView) findViewById(R.id.jf_task_dialog_task_money);//任务金额
        taskDesp= (TextView) findViewById(R.id.jf_task_dialog_task_desp);//任务描述
        tipsText= (TextView) findViewById(R.id.jf_task_dialog_tv_tips);//小提示
        changeButton= (TextView) findViewById(R.id.jf_task_dialog_btn_change);//换个任务
        startButton= (TextView) findViewById(R.id.jf_task_dialog_btn_start);//开始赚钱
        signinTitle= (TextView) findViewById(R.id.jf_task_dialog_qiandao_title);//签到提示
        signinLayout= (RelativeLayout) findViewById(R.id.jf_task_dialog_btn_qiandao);//签到按钮
    }

    /**
     * The three buttons get their own anonymous listeners, while the tabs use this dialog's
     * onClick.
     */
    public final void bindClickListeners() {
        changeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    MobclickAgent.onEvent(context,"home_task_change","首页_换个任务按钮");
                    // Multi mode cycles locally through the current tab's list instead of asking
                    // the caller for a new task.
                    if(multiMode){//多任务模式没有换个任务，直接切换下一个
                        showNextAd();
                    }else{
                        // Clearing response means a show() before the caller supplies a new
                        // response displays the empty layout.
                        response=null;
                        listener.onChangeTask();
                    }
                }
            }
        });//换个任务
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    MobclickAgent.onEvent(context,"home_start_make_money","首页_开始赚钱按钮");
                    // Multi mode chooses the target activity from the current ad: app ads get a
                    // package name and a numeric id, and other ads go to one of two web activities
                    // by source.
                    if(multiMode){
                        //类型，-911：是应用；其余按source区分：0：H5推广，否则：多友
                        Intent intent;
                        if(currentAd.adtype==-911){
                            intent=new Intent(context, AHH5WebAppInfoActivity.class);
                            intent.putExtra("url",currentAd.adlink);
                            intent.putExtra("package_name",currentAd.pagename);
                            // Long.valueOf parses adid, so a non-numeric id throws
                            // NumberFormatException here and no activity starts.
                            intent.putExtra("app_id",Long.valueOf(currentAd.adid));
                        }else{//游戏
                            if(currentAd.source==0){
                                intent = new Intent(context, AHH5WebInfoActivity.class);
                            }else{
                                intent = new Intent(context,AHH5DuoYouWebInfoActivity.class);
                            }
                            intent.putExtra("url", currentAd.adlink);
                            intent.putExtra("adid", currentAd.adid);
                        }
                        // The dialog closes only in multi mode; in single mode it stays open and
                        // the caller is told through onTaskStarted instead.
                        ArmsUtils.startActivity(intent);
                        dismiss();
                    }else{
                        if(response==null) return;
                        Intent intent;
                        // Single mode picks the activity from response.ad_info.source but reads
                        // the link and id from currentAd, which showCurrentAd set to that same ad.
                        if(response.ad_info.source==0){
                            intent = new Intent(context, AHH5WebInfoActivity.class);
                        }else{
                            intent = new Intent(context,AHH5DuoYouWebInfoActivity.class);
                        }
                        intent.putExtra("url", currentAd.adlink);//放H5广告link
                        intent.putExtra("adid", currentAd.adid);//广告唯一id
                        ArmsUtils.startActivity(intent);
                        listener.onTaskStarted(response);
                    }
                }
            }
        });//开始赚钱
        // Dismisses first, so in multi mode all lists and indices are already reset when
        // onCloseRequested runs.
        signinLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TaskDialog.this.dismiss();
                if(listener!=null) {
                    listener.onCloseRequested();
                }
            }
        });//签到
    }


    /**
     * super.show() creates the dialog on first use, running onCreate and bindViews, so the views
     * exist before showCurrentAd fills them.
     */
    @Override
    public void show() {
        super.show();
        showCurrentAd();
        initWidth();
    }

    /**
     * Overrides the window attributes so the dialog sits at the bottom edge, spans the full width
     * and is as tall as its content.
     */
    private void initWidth() {
        WindowManager.LayoutParams layoutParams=getWindow().getAttributes();
        layoutParams.gravity= Gravity.BOTTOM;
        layoutParams.width=ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height=ViewGroup.LayoutParams.WRAP_CONTENT;
        // Removes the decor view's default padding, which would otherwise leave a gap around the
        // full-width content.
        getWindow().getDecorView().setPadding(0,0,0,0);
        getWindow().setAttributes(layoutParams);
    }

    /**
     * In multi mode the dialog returns to a blank first-tab state so the next setResponse starts
     * from empty lists; single mode keeps response for reuse.
     */
    @Override
    public void dismiss() {
        if(multiMode){
            activateTab(tabRecommend,line1);//重置为推荐
            tabIndex=0;
            recommendIndex=0;
            appIndex=0;
            gameIndex=0;
            recommendAds.clear();
            appAds.clear();
            gameAds.clear();
            currentAd=null;
            response=null;
        }
        super.dismiss();
    }

    /**
     * Assumes currentAd is set and, in single mode, response as well; callers reach it only
     * through the try blocks in showCurrentAd and showNextAd.
     */
    public final void refreshContent() {
        // Without an image URL a bundled default icon is shown, so a previous ad's icon is not
        // left behind.
        if(NotNull.isNotNull(currentAd.imgurl)) Glide.with(context).load(currentAd.imgurl).into(icon);
        else icon.setImageResource(R.mipmap.jf_icon_morentu);
        gameTitle.setText(currentAd.adname);
        gameSub.setText(currentAd.intro);
        totalMoney.setText(currentAd.showmoney);
        String moneyString,tipsString;
        // The reward amount and tip come from the ad itself in multi mode and from the shared
        // response in single mode.
        if(multiMode){//多任务，取当前广告自身的字段
            moneyString=currentAd.cards_money;
            tipsString=currentAd.cards_mark;
        }else {
            moneyString=response.cards_money;
            tipsString=response.cards_mark;
        }
        if(NotNull.isNotNull(moneyString)){
            rewardText.setVisibility(View.VISIBLE);
            rewardText.setText(moneyString);
        }else{
            rewardText.setVisibility(View.GONE);
        }
        if(NotNull.isNotNull(tipsString)){
            taskDesp.setVisibility(View.VISIBLE);
            taskDesp.setText(tipsString);
        }else{
            taskDesp.setVisibility(View.GONE);
        }
        // With tip "T" and event "E" the label becomes "T    E" with four spaces; without a tip it
        // shows the event alone.
        if(NotNull.isNotNull(tipsString)) taskMoney.setText(tipsString+"    "+currentAd.event);
        else taskMoney.setText(currentAd.event);
        // Button and tip texts always come from the response, whatever the mode.
        tipsText.setText(response.tips_txt);
        changeButton.setText(response.refresh_but);
        startButton.setText(response.run_but);
        //签到
        if(NotNull.isNotNull(response.signin_tips)){
            // signin_tips is rendered as HTML, so markup in it is shown formatted rather than as
            // plain text.
            signinTitle.setText(Html.fromHtml(response.signin_tips));
            signinLayout.setVisibility(View.VISIBLE);
        }else{
            signinLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Handles only the three tabs; the highlight and tabIndex change before the size check, so an
     * empty tab is still selected and shows the empty layout.
     */
    @Override
    public void onClick(View view) {
        int tasksize=0;
        if(view.getId()==R.id.jf_task_dialog_tv_recommend){
            activateTab(tabRecommend,line1);
            tabIndex=0;
            tasksize=recommendAds.size();
        }else if(view.getId()==R.id.jf_task_dialog_tv_app){
            activateTab(tabApp,line2);
            tabIndex=1;
            tasksize=appAds.size();
        }else if(view.getId()==R.id.jf_task_dialog_tv_game){
            activateTab(tabGame,line3);
            tabIndex=2;
            tasksize=gameAds.size();
        }
        // A non-empty tab shows its ad at the tab's stored index, not necessarily the first one.
        if(tasksize>0){
            noInfoLayout.setVisibility(View.GONE);
            infoLayout.setVisibility(View.VISIBLE);
            showCurrentAd();
        }else{
            Logger.log("tasksize = "+tasksize);
            noInfoLayout.setVisibility(View.VISIBLE);
            infoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Resets all three tabs and then highlights one, so exactly one tab looks active afterwards.
     */
    public final void activateTab(TextView textView,View line){
        setTabInactive(tabRecommend,line1);
        setTabInactive(tabApp,line2);
        setTabInactive(tabGame,line3);
        setTabActive(textView,line);
    }

    public final void setTabActive(TextView textView,View line){
        textView.setTextColor(context.getResources().getColor(R.color.colorRed));
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        line.setVisibility(View.VISIBLE);
    }

    public final void setTabInactive(TextView textView,View line){
        textView.setTextColor(context.getResources().getColor(R.color.colorTextDark));
        textView.setTypeface(Typeface.DEFAULT);
        line.setVisibility(View.GONE);
    }

    public final void showCurrentAd(){
        // Any exception from refreshContent() is only printed. The
        // views then keep whatever they last showed.
        try {
            if(response==null) {
                noInfoLayout.setVisibility(View.VISIBLE);
                infoLayout.setVisibility(View.GONE);
                return;
            }
            if(multiMode){//多任务
                commonTitleLayout.setVisibility(View.VISIBLE);
                tvSuperEasy.setVisibility(View.GONE);
                // When the selected tab's list is empty, none of these branches runs and currentAd
                // keeps its previous value.
                if (tabIndex == 0 && recommendAds.size() > 0) {
                    currentAd = recommendAds.get(recommendIndex);
                } else if (tabIndex == 1 && appAds.size() > 0) {
                    currentAd = appAds.get(appIndex);
                } else if (tabIndex == 2 && gameAds.size() > 0) {
                    currentAd = gameAds.get(gameIndex);
                }
            }else{//单任务
                // Single mode hides the tab row and shows the single-task title instead.
                commonTitleLayout.setVisibility(View.GONE);
                tvSuperEasy.setVisibility(View.VISIBLE);
                currentAd=response.ad_info;
            }
            // Reached with null when single mode's response has no ad_info or multi mode has no
            // ads yet.
            if(currentAd==null) {
                noInfoLayout.setVisibility(View.VISIBLE);
                infoLayout.setVisibility(View.GONE);
                return;
            }
            noInfoLayout.setVisibility(View.GONE);
            infoLayout.setVisibility(View.VISIBLE);
            refreshContent();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as showCurrentAd, except that it first moves the active tab's index forward by
     * one and wraps around.
     */
    public final void showNextAd(){
        try {
            if (response == null) {
                noInfoLayout.setVisibility(View.VISIBLE);
                infoLayout.setVisibility(View.GONE);
                return;
            }
            if(multiMode){
                commonTitleLayout.setVisibility(View.VISIBLE);
                tvSuperEasy.setVisibility(View.GONE);
                if (tabIndex == 0 && recommendAds.size() > 0) {
                    // With three ads, index 0 goes to 1 and 1 goes to 2, while index 2 wraps back
                    // to 0.
                    if(recommendIndex<recommendAds.size()-1){
                        recommendIndex++;
                        currentAd=recommendAds.get(recommendIndex);
                    }else{
                        recommendIndex=0;
                        currentAd=recommendAds.get(0);
                    }
                }else if (tabIndex == 1 && appAds.size() > 0) {
                    if(appIndex<appAds.size()-1){
                        appIndex++;
                        currentAd=appAds.get(appIndex);
                    }else{
                        appIndex=0;
                        currentAd=appAds.get(0);
                    }
                }else if (tabIndex == 2 && gameAds.size() > 0) {
                    if(gameIndex<gameAds.size()-1){
                        gameIndex++;
                        currentAd=gameAds.get(gameIndex);
                    }else{
                        gameIndex=0;
                        currentAd=gameAds.get(0);
                    }
                }
            }else {
                commonTitleLayout.setVisibility(View.GONE);
                tvSuperEasy.setVisibility(View.VISIBLE);
                currentAd=response.ad_info;
            }
            // Unlike showCurrentAd there is no null check on currentAd here, so a null ad throws
            // inside refreshContent and the exception is only printed.
            refreshContent();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
