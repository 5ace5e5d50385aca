/*
 * Shows the games a user takes part in as a list that can be refreshed by pulling. initData builds
 * a MakeMoneyPresenter, registers this fragment as its game-list view and starts a load; a pull
 * calls the same load again. The presenter reports back through showPartakeList or
 * showPartakeError, and both stop the refresh spinner. A non-empty result fills the list and opens
 * a web page for a tapped item; a null or empty result shows the empty tip instead.
 */
package com.jf.house.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.BaseFragment;
import butterknife.BindView;

import com.jf.commonlibs.utils.NotNull;
import com.jf.commonlibs.widgets.ScrollListView;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.makemoney.GameInfoEntity;
import com.jf.house.mvp.model.entity.responseEntity.GameListResponseEntity;
import com.jf.house.mvp.presenter.makemoney.MakeMoneyPresenter;
import com.jf.house.ui.activity.AHH5DuoYouWebInfoActivity;
import com.jf.house.ui.activity.AHH5WebInfoActivity;
import com.jf.house.ui.adapter.main.AHMainPartakeListAdapter;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

/**
 * 参与游戏
 */
public class AHPartakeGameFragment extends BaseFragment implements MakeMoneyPresenter.GameListView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.sv_container)
    public SwipeRefreshLayout svLayout;
    @BindView(R.id.lv_list)
    public ScrollListView lvList;
    @BindView(R.id.all_empty_tip)
    public AutoLinearLayout allEmptyTip;
    @BindView(R.id.all_line)
    public AutoLinearLayout allLine;

    /**
     * Created in initData, which runs before any pull can reach onRefresh.
     */
    public MakeMoneyPresenter presenter;
    /**
     * Cached so the same inflated view is returned if createContentView runs again for this
     * instance.
     */
    public View rootView;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(rootView == null){
            // Inflated without a parent, so the layout's root parameters are not applied against
            // the container.
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.jf_fg_partake_game_layout, null);
        }
        return rootView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // The listener is set after the color, and the presenter is built right after; both happen
        // before the first load is requested.
        svLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.colorRed));
        svLayout.setOnRefreshListener(this);

        presenter = new MakeMoneyPresenter(getContext());
        // The view is registered before loadPartakeList so the result has a receiver when it
        // arrives.
        presenter.setGameListView(this);
        presenter.loadPartakeList();
    }

    @Override
    public void showGameListError() {
    }

    @Override
    public void showGameList(GameListResponseEntity result) {
    }

    @Override
    public void showPartakeError() {
        // Only the spinner is stopped, so whatever the list showed before stays on screen.
        svLayout.setRefreshing(false);
    }

    @Override
    public void showPartakeList(final List<GameInfoEntity> gameInfoEntityList) {
        // The spinner is stopped first, whatever the outcome.
        svLayout.setRefreshing(false);
        // Null and empty both lead to the same state: tip shown, divider and list hidden.
        if(NotNull.isNotNull(gameInfoEntityList)){
            if(gameInfoEntityList.size() > 0){
                lvList.setAdapter(new AHMainPartakeListAdapter(getContext(), gameInfoEntityList));
                // A fully transparent selector drawable removes the pressed highlight on rows.
                lvList.setSelector(new ColorDrawable(0x00000000));
                lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The position is used as an index into the same list given to the
                        // adapter.
                        GameInfoEntity gameInfoEntity = gameInfoEntityList.get(position);

                        Intent intent;

                        // Source 0 opens AHH5WebInfoActivity; any other value, such as 2, opens
                        // AHH5DuoYouWebInfoActivity.
                        if(gameInfoEntity.getSource() == 0){
                            intent = new Intent(getContext(), AHH5WebInfoActivity.class);
                        }else {
                            intent = new Intent(getContext(), AHH5DuoYouWebInfoActivity.class);
                        }

                        // Both activities receive the same two extras, "url" and "adid".
                        intent.putExtra("url", gameInfoEntity.getAdlink());
                        intent.putExtra("adid", gameInfoEntity.getAdid());
                        startActivity(intent);
                    }
                });
                allEmptyTip.setVisibility(View.GONE);
                allLine.setVisibility(View.VISIBLE);
                lvList.setVisibility(View.VISIBLE);
            }else {
                allEmptyTip.setVisibility(View.VISIBLE);
                allLine.setVisibility(View.GONE);
                lvList.setVisibility(View.GONE);
            }
        }else {
            allEmptyTip.setVisibility(View.VISIBLE);
            allLine.setVisibility(View.GONE);
            lvList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        // Reuses the first load; the outcome again arrives through showPartakeList or
        // showPartakeError.
        presenter.loadPartakeList();
    }
}
