/*
 * Searches games by keyword. The key from the "search_key" extra goes to MakeMoneyPresenter at
 * start, and later keys come from the search button or the keyboard's search action. The presenter
 * answers through onSearchResult, which rebuilds the list adapter over gameList or shows the empty
 * image, and fills the hot-game tag row once. Tapping a result or a hot tag opens one of two web
 * activities, chosen by the entry's source, and passes its link and adid.
 */
package com.jf.house.ui.activity.makemoney;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jf.commonlibs.utils.NotNull;
import com.jf.commonlibs.utils.StatusBarUtil;
import com.jf.commonlibs.widgets.FlowLayout;
import com.jf.commonlibs.widgets.ScrollListView;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.makemoney.GameInfoEntity;
import com.jf.house.mvp.model.entity.responseEntity.HotGameEntity;
import com.jf.house.mvp.model.entity.responseEntity.SearchResultResponseEntity;
import com.jf.house.mvp.presenter.makemoney.MakeMoneyPresenter;
import com.jf.house.ui.activity.AHH5DuoYouWebInfoActivity;
import com.jf.house.ui.activity.AHH5WebInfoActivity;
import com.jf.house.ui.adapter.makemoney.AHGameListAdapter;

import core.app.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索
 */
public class AHSearchGameActivity extends BaseActivity implements MakeMoneyPresenter.SearchView {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.iv_del)
    public ImageView ivDel;
    @BindView(R.id.tv_search)
    public TextView tvSearch;
    @BindView(R.id.sv_list)
    public ScrollListView svList;
    @BindView(R.id.flow_layout)
    public FlowLayout flowLayout;
    @BindView(R.id.iv_empty)
    public ImageView ivEmpty;

    /**
     * Holds only the key from the starting intent; later searches do not update it.
     */
    public String searchKey;
    /**
     * Shared by the adapter and the item click listener, so a click position indexes the current
     * result.
     */
    public List<GameInfoEntity> gameList;
    /**
     * Once non-empty, it marks the hot-game row as built so later results do not rebuild it.
     */
    public List<String> hotGameNames;
    public AHGameListAdapter adapter;
    public MakeMoneyPresenter presenter;

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.jf_ac_search_game_layout;
    }

    @Override
    public void initData(Bundle arg) {
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        gameList = new ArrayList<>();
        hotGameNames = new ArrayList<>();
        presenter = new MakeMoneyPresenter(this);
        // Registered before the first search so the result has a view to reach.
        presenter.setSearchView(this);
        // getStringExtra gives null when the extra is missing, and that value is passed on
        // unchanged.
        searchKey = getIntent().getStringExtra("search_key");
        presenter.searchGames(searchKey);
        initSearchViews();
    }

    @Override
    public void onSearchResult(SearchResultResponseEntity model) {
        // Rows accepted by NotNull replace the list contents; a fresh adapter is built over the
        // same gameList on every result.
        if (NotNull.isNotNull(model.result.rows)) {
            gameList.clear();
            gameList.addAll(model.result.rows);
            adapter = null;
            adapter = new AHGameListAdapter(this, gameList,false);
            svList.setAdapter(adapter);
            svList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Read at click time, so the listener always sees the latest contents of
                    // gameList.
                    GameInfoEntity entity = gameList.get(position);
                    Intent intent;
                    // Source 0 opens AHH5WebInfoActivity; any other source opens
                    // AHH5DuoYouWebInfoActivity.
                    if (entity.getSource() == 0) {
                        intent = new Intent(AHSearchGameActivity.this, AHH5WebInfoActivity.class);
                    } else {
                        intent = new Intent(AHSearchGameActivity.this, AHH5DuoYouWebInfoActivity.class);
                    }
                    intent.putExtra("url", entity.getAdlink());
                    intent.putExtra("adid", entity.getAdid());
                    startActivity(intent);
                }
            });
            svList.setVisibility(View.VISIBLE);
            ivEmpty.setVisibility(View.GONE);
        } else {
            // With no rows, the list is hidden and the empty image shown, and the adapter is
            // rebuilt over the cleared list so old rows cannot come back when the list is shown
            // again.
            svList.setVisibility(View.GONE);
            ivEmpty.setVisibility(View.VISIBLE);
            gameList.clear();
            adapter = null;
            adapter = new AHGameListAdapter(this, gameList,false);
            svList.setAdapter(adapter);
        }
        // Hot games are drawn only while hotGameNames is still empty, that is, from the first
        // result that carries them.
        if (NotNull.isNotNull(model.hot) && hotGameNames.size() == 0) {
            showHotGames(model.hot);
        }
    }

    public final void showHotGames(List<HotGameEntity> hotGames) {
        // Names are added in the same order as hotGames, so a tag's position also indexes the
        // entity it came from.
        hotGameNames.clear();
        for (HotGameEntity entity : hotGames) {
            hotGameNames.add(entity.adname);
        }
        flowLayout.setAlignByCenter(1);
        flowLayout.setAdapter(hotGameNames, R.layout.jf_search_item, new FlowLayout.ItemView<String>() {
            @Override
            public void getCover(String item, FlowLayout.ViewHolder holder, View itemView, final int position) {
                holder.setText(R.id.tv_label_name, item);
                holder.getView(R.id.tv_label_name).setOnClickListener(v -> {
                    Intent intent;
                    // The click reads the hotGames list captured here, using the tag's position to
                    // choose the web activity and its extras.
                    if (hotGames.get(position).source == 0) {
                        intent = new Intent(AHSearchGameActivity.this, AHH5WebInfoActivity.class);
                    } else {
                        intent = new Intent(AHSearchGameActivity.this, AHH5DuoYouWebInfoActivity.class);
                    }
                    intent.putExtra("url", hotGames.get(position).adlink);
                    intent.putExtra("adid", hotGames.get(position).adid);
                    AHSearchGameActivity.this.startActivity(intent);
                });
            }
        });
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void showSearchError(String msg) {
        ArmsUtils.makeText(this, msg);
    }

    @OnClick({R.id.iv_back, R.id.iv_del, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_del:
                // Clearing the text fires afterTextChanged, which hides the delete icon.
                etSearch.setText("");
                break;
            case R.id.tv_search:
                // Unlike the keyboard action, the button sends the text untrimmed and leaves the
                // keyboard open.
                String key = etSearch.getText().toString();
                if (NotNull.isNotNull(key)) {
                    presenter.searchGames(key);
                } else {
                    ArmsUtils.makeText(this, "");
                }
                break;
        }
    }

    public final void initSearchViews() {
        // The text is set before the watcher is added, so this first value does not change the
        // delete icon's visibility.
        etSearch.setText(searchKey);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (NotNull.isNotNull(etSearch.getText().toString())) {
                    ivDel.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE keeps the icon's space, so the search box does not shift as it
                    // appears and disappears.
                    ivDel.setVisibility(View.INVISIBLE);
                }
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Only the search action is handled here; other actions return false and get the
                // editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String key = etSearch.getText().toString().trim();
                    if (NotNull.isNotNull(key)) {
                        presenter.searchGames(key);
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        // The keyboard is hidden only after a key NotNull accepts has been sent.
                        imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                        return true;
                    } else {
                        ArmsUtils.makeText(AHSearchGameActivity.this, "");
                        // Returning true even for an empty key consumes the action, so the editor
                        // does nothing further with it.
                        return true;
                    }
                }
                return false;
            }
        });
    }
}
