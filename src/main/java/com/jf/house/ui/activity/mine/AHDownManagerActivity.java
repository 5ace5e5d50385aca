/*
 * Builds a download manager screen with two lists. One holds local download tasks from
 * TasksManager, keeping only tasks with both a url and a path. The other holds recommended games
 * that MakeMoneyPresenter loads and hands back through showGameList. Each list is backed by a
 * field shared with its adapter: the code edits the list, then calls notifyDataSetChanged. An
 * optional "ah_intent_data1" extra changes how the screen closes. When the extra is set, leaving
 * opens AHMainActivity explicitly. When it is not set, back works as usual and the banner posts a
 * "go_to_main_page" event instead.
 */
package com.jf.house.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jf.commonlibs.utils.NotNull;
import com.jf.gxb.R;
import com.jf.house.dao.TasksManager;
import com.jf.house.mvp.model.entity.makemoney.GameInfoEntity;
import com.jf.house.mvp.model.entity.responseEntity.GameListResponseEntity;
import com.jf.house.mvp.presenter.makemoney.MakeMoneyPresenter;
import com.jf.house.ui.activity.AHH5DuoYouWebInfoActivity;
import com.jf.house.ui.activity.AHH5WebInfoActivity;
import com.jf.house.ui.activity.main.AHMainActivity;
import com.jf.house.ui.adapter.down.AHDownManagerAdapter;
import com.jf.house.ui.adapter.down.AHFavoriteAdapter;
import com.jf.house.ui.bean.DownloadAppBen;

import logging.core.Logger;
import core.app.ui.base.BaseActivity;
import app.task.dialog.DividerItemDecoration;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class AHDownManagerActivity extends BaseActivity implements MakeMoneyPresenter.GameListView {
    public MakeMoneyPresenter presenter;
    /**
     * Same list object the favorite adapter displays; it is cleared and refilled in place rather
     * than replaced.
     */
    public List<GameInfoEntity> gameList;
    public AHFavoriteAdapter favoriteAdapter;
    /**
     * Same list object the download adapter displays; refreshes from the event bus rewrite it in
     * place.
     */
    public List<DownloadAppBen> downloadList;
    public AHDownManagerAdapter downloadAdapter;

    /**
     * Read from the launching intent; when NotNull.isNotNull reports it set, the back button,
     * system back and the banner all start AHMainActivity before finishing.
     */
    public String intentData;
    @BindView(R.id.jf_toolbar_title)
    public TextView jfToolbarTitle;
    @BindView(R.id.jf_ac_download_no_history)
    public LinearLayout jfAcDownloadNoHistory;
    @BindView(R.id.jf_ac_download_history_recycle)
    public RecyclerView jfAcDownloadHistoryRecycle;
    @BindView(R.id.jf_ac_download_history_favorite)
    public RecyclerView jfAcDownloadHistoryFavorite;
    @BindView(R.id.jf_ac_download_banners)
    public ImageView jfAcDownloadBanners;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.jf_ac_download_mana_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The activity registers itself as the GameListView, so the presenter's results arrive in
        // showGameList or showGameListError.
        presenter = new MakeMoneyPresenter(this);
        presenter.setGameListView(this);
        presenter.loadGameList("-2");

        setupToolbar();
        setupDownloadList();
        setupFavoriteList();
    }

    public final void setupFavoriteList() {
        gameList = new ArrayList<>();
        favoriteAdapter = new AHFavoriteAdapter(R.layout.jf_fg_game_list_item, gameList);

        // Both lists use a non-scrolling layout manager like this one, so neither list scrolls
        // inside the page.
        LinearLayoutManager layoutManager = new LinearLayoutManager(AHDownManagerActivity.this) {
            @Override
            public boolean canScrollVertically() {// 重写recycleview不可滚动
                return false;
            }
        };
        jfAcDownloadHistoryFavorite.addItemDecoration(new DividerItemDecoration());
        jfAcDownloadHistoryFavorite.setLayoutManager(layoutManager);
        jfAcDownloadHistoryFavorite.setAdapter(favoriteAdapter);
        favoriteAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent;
                // A source of 0 opens AHH5WebInfoActivity and any other value opens
                // AHH5DuoYouWebInfoActivity; both receive the game's url and adid extras.
                if (gameList.get(position).getSource() == 0) {
                    intent = new Intent(AHDownManagerActivity.this, AHH5WebInfoActivity.class);
                } else {
                    intent = new Intent(AHDownManagerActivity.this, AHH5DuoYouWebInfoActivity.class);
                }
                intent.putExtra("url", gameList.get(position).getAdlink());
                intent.putExtra("adid", gameList.get(position).getAdid());
                startActivity(intent);
            }
        });
    }

    public final void setupDownloadList() {
        downloadList = new ArrayList<>();
        List<DownloadAppBen> models = TasksManager.getInstance().getAllTasks();
        if (models != null && models.size() > 0) {
            for (int i = 0; i < models.size(); i++) {
                DownloadAppBen data = models.get(i);
                // Only tasks whose url and path both pass NotNull.isNotNull are shown; for
                // example, three stored tasks where one lacks a path give a logged count of 2.
                if (NotNull.isNotNull(data.getUrl()) && NotNull.isNotNull(data.getPath())) {
                    downloadList.add(models.get(i));
                }
            }
        }
        Logger.log("历史下载记录 = " + downloadList.size());

        LinearLayoutManager layoutManager = new LinearLayoutManager(AHDownManagerActivity.this) {
            @Override
            public boolean canScrollVertically() {// 重写recycleview不可滚动
                return false;
            }
        };
        jfAcDownloadHistoryRecycle.addItemDecoration(new DividerItemDecoration());
        jfAcDownloadHistoryRecycle.setLayoutManager(layoutManager);
        downloadAdapter = new AHDownManagerAdapter(R.layout.jf_ac_download_history_item, downloadList);
        downloadAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child button clicks are handed to the adapter together with the clicked view,
                // and the adapter decides what the button does.
                downloadAdapter.handleButtonClick(AHDownManagerActivity.this, view);
            }
        });
        jfAcDownloadHistoryRecycle.setAdapter(downloadAdapter);
        // With at least one task the list is shown and the placeholder hidden; with none, the
        // placeholder is shown instead.
        if (downloadList != null && downloadList.size() > 0) {
            jfAcDownloadHistoryRecycle.setVisibility(View.VISIBLE);
            jfAcDownloadNoHistory.setVisibility(View.GONE);
        } else {
            jfAcDownloadHistoryRecycle.setVisibility(View.GONE);
            jfAcDownloadNoHistory.setVisibility(View.VISIBLE);
        }
    }

    public final void setupToolbar() {
        jfToolbarTitle.setVisibility(View.VISIBLE);
        jfToolbarTitle.setText("下载管理");
        intentData = getIntent().getStringExtra("ah_intent_data1");
        // The finish always runs, and it runs after AHMainActivity is started when intentData is
        // set.
        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NotNull.isNotNull(intentData)) {
                    AHMainActivity.start(AHDownManagerActivity.this);
                }
                finish();
            }
        });
    }

    @Override
    public void showPartakeList(List<GameInfoEntity> partakeEntities) {

    }

    @Override
    public void showGameList(GameListResponseEntity entity) {
        // A null response or null list leaves the previous games on screen; otherwise the contents
        // are replaced wholesale.
        if (entity != null && entity.list != null) {
            gameList.clear();
            gameList.addAll(entity.list);
            favoriteAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showPartakeError() {

    }

    @Override
    public void showGameListError() {

    }

    /**
     * Receives a full replacement list under the "download_task_manager" tag; a null or empty list
     * is ignored, so this path never switches the screen back to its empty placeholder.
     */
    @Subscriber(tag = "download_task_manager")
    private void updateDoanloadList(List<DownloadAppBen> list) {
        if (list != null && list.size() > 0) {
            downloadList.clear();
            downloadList.addAll(list);
            downloadAdapter.notifyDataSetChanged();
            jfAcDownloadHistoryRecycle.setVisibility(View.VISIBLE);
            jfAcDownloadNoHistory.setVisibility(View.GONE);
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void onBackPressed() {
        // Mirrors the toolbar back button, except that without intentData it uses the default back
        // behaviour.
        if (NotNull.isNotNull(intentData)) {
            AHMainActivity.start(AHDownManagerActivity.this);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Posts the adapter refresh to the UI thread so callers on any thread can use it; the adapter
     * is checked again inside run because the check outside only decides whether to post.
     */
    public void onServiceStatusChanged() {
        if (downloadAdapter != null) runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (downloadAdapter != null)
                    downloadAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Either way the screen closes: with intentData it starts the main activity directly,
     * otherwise it posts an event under the "go_to_main_page" tag and leaves the switch to whoever
     * handles it.
     */
    @OnClick(R.id.jf_ac_download_banners)
    public void onViewClicked() {
        if (NotNull.isNotNull(intentData)) {
            AHMainActivity.start(this);
        } else {
            // 切换至主页面
            EventBus.getDefault().post("go_to_main_page", "go_to_main_page");
        }
        finish();
    }
}
