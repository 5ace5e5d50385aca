/*
 * Shows one category of games in a ListView, picked by the "game_type" string argument. initData
 * asks MakeMoneyPresenter for the list, and the presenter answers through the GameListView
 * callbacks, mainly showGameList. Pull-to-refresh repeats the same request. Each reply also
 * forwards its roll_ads list on the EventBus under the "roll_ads" tag. The partake and error
 * callbacks do nothing here.
 */
package com.jf.house.ui.fragment;

import androidx.core.content.ContextCompat;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.jf.commonlibs.utils.NotNull;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.makemoney.GameInfoEntity;
import com.jf.house.mvp.model.entity.responseEntity.GameListResponseEntity;
import com.jf.house.mvp.presenter.makemoney.MakeMoneyPresenter;
import com.jf.house.ui.activity.AHH5DuoYouWebInfoActivity;
import com.jf.house.ui.activity.AHH5WebInfoActivity;
import com.jf.house.ui.adapter.makemoney.AHGameListAdapter;

import app.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class AHNewGameListFragment extends BaseFragment implements MakeMoneyPresenter.GameListView {

    @BindView(R.id.lv_game_list)
    public ListView lvGameList;
    @BindView(R.id.sr_refresh)
    public SwipeRefreshLayout srRefresh;
    //游戏列表适配器
    public AHGameListAdapter gameAdapter;
    //游戏列表
    public List<GameInfoEntity> games;
    //游戏的分类类型
    public String gameType;
    //presenter
    public MakeMoneyPresenter gamePresenter;

    /**
     * The refresh listener reloads the same gameType; showGameList stops the spinner when the
     * reply arrives.
     */
    public final void initRefresh() {
        srRefresh.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.colorRed));
        srRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //加载游戏列表
                gamePresenter.loadGameList(gameType);
            }
        });
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so a fresh view is built on each call.
        return inflater.inflate(R.layout.jf_fg_new_game_list_layout, null);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        //游戏类型
        gameType = getArguments().getString("game_type");
        // Created before the first request so showGameList always has a list to fill.
        games = new ArrayList<>();
        initRefresh();
        gamePresenter = new MakeMoneyPresenter(getActivity());
        // The view is registered before loadGameList, so the reply has a target.
        gamePresenter.setGameListView(this);
        //加载游戏列表
        gamePresenter.loadGameList(gameType);
    }

    @Override
    public void showPartakeList(List<GameInfoEntity> mList) {
    }

    @Override
    public void showPartakeError() {
    }

    @Override
    public void showGameList(GameListResponseEntity entity) {
        // Drops replies that arrive after the fragment has left its activity, where getContext and
        // the views would no longer be usable.
        if (!isAdded()) {
            return;
        }
        // Stops the spinner both after the first load and after a pull-to-refresh.
        srRefresh.setRefreshing(false);
        //判断数据是否为空
        if (NotNull.isNotNull(entity.list)) {
            // Each reply replaces the list and builds a new adapter over it. The item click
            // listener reads games by the tapped position.
            games.clear();
            games.addAll(entity.list);
            gameAdapter = null;
            gameAdapter = new AHGameListAdapter(getContext(), games, true);
            lvGameList.setAdapter(gameAdapter);
            lvGameList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    GameInfoEntity gameInfoEntity = games.get(position);
                    Intent intent;
                    // Source 0 opens AHH5WebInfoActivity and any other source opens
                    // AHH5DuoYouWebInfoActivity; both get the url and adid extras.
                    if (gameInfoEntity.getSource() == 0) {
                        intent = new Intent(getContext(), AHH5WebInfoActivity.class);
                    } else {
                        intent = new Intent(getContext(), AHH5DuoYouWebInfoActivity.class);
                    }
                    intent.putExtra("url", gameInfoEntity.getAdlink());
                    intent.putExtra("adid", gameInfoEntity.getAdid());
                    startActivity(intent);
                }
            });
        } else {
            // A null or empty list still gets a new adapter, so earlier rows disappear.
            games.clear();
            gameAdapter = null;
            gameAdapter = new AHGameListAdapter(getContext(), games, true);
            lvGameList.setAdapter(gameAdapter);
        }
        //解析滚动列表
        if (NotNull.isNotNull(entity.roll_ads)) {
            EventBus.getDefault().post(entity.roll_ads, "roll_ads");
        }
    }

    @Override
    public void showGameListError() {
    }
}
