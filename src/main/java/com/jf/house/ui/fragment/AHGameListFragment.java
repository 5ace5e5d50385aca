/*
 * A fragment holding seven radio buttons in a group, a list view and a pull-to-refresh layout, all
 * assigned from outside by its binding class. It implements the presenter's game list callbacks,
 * but each body is empty, so calling any of them changes nothing on screen.
 */
package com.jf.house.ui.fragment;

import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.makemoney.GameInfoEntity;
import com.jf.house.mvp.model.entity.responseEntity.GameListResponseEntity;
import com.jf.house.mvp.presenter.makemoney.MakeMoneyPresenter;

import app.base.BaseFragment;

import java.util.List;

public class AHGameListFragment extends BaseFragment implements MakeMoneyPresenter.GameListView {

    @BindView(R.id.rb_easy)
    public RadioButton rbEasy;
    @BindView(R.id.rb_suggest)
    public RadioButton rbSuggest;
    @BindView(R.id.rb_all)
    public RadioButton rbAll;
    @BindView(R.id.rb_eq)
    public RadioButton rbEq;
    @BindView(R.id.rb_phone)
    public RadioButton rbPhone;
    @BindView(R.id.rb_fish)
    public RadioButton rbFish;
    @BindView(R.id.rb_quick)
    public RadioButton rbQuick;
    @BindView(R.id.rg_game_type)
    public RadioGroup rgGameType;
    @BindView(R.id.lv_game_list)
    public ListView lvGameList;
    @BindView(R.id.sr_refresh)
    public SwipeRefreshLayout srRefresh;

    /** No presenter is set up here, so no list reaches these. */
    @Override
    public void showGameList(GameListResponseEntity entity) {
    }

    /**
     * An error leaves the screen as it was, with no message and no retry.
     */
    @Override
    public void showGameListError() {
    }

    /**
     * Partake results and partake errors are dropped the same way as the game list.
     */
    @Override
    public void showPartakeList(List<GameInfoEntity> list) {
    }

    @Override
    public void showPartakeError() {
    }
}
