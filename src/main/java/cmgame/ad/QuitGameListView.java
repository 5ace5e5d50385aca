/*
 * Shows a horizontally scrolling strip of games on the quit-game panel. The constructor inflates
 * the layout into this view, connects a horizontal RecyclerView to a QuitGameAdapter and forwards
 * item taps to the GameStartListener with the tapped game id. setShowData copies the given ids
 * into items and pushes them to the adapter.
 */
package cmgame.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cmcm.cmgame.R;
import com.cmcm.cmgame.home.view.SuperManRecyclerView;

import cmgame.ad.quit.adapter.QuitGameAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 退出游戏面板上显示的水平滑动列表游戏ui类
 */

public class QuitGameListView extends HorizontalScrollView {

    public QuitGameAdapter adapter = new QuitGameAdapter();

    public List<String> items = new ArrayList<>();

    /**
     * Null until set; taps are ignored while it is null.
     */
    public GameStartListener gameStartListener = null;

    public QuitGameListView(Context context) {
        this(context, null);
    }

    public QuitGameListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setHorizontalScrollBarEnabled(false);

        // attachToRoot is true, so the inflated layout becomes a child of this view.
        View root = LayoutInflater.from(getContext()).inflate(
                R.layout.cmgame_sdk_quit_game_list_hor_layout, this, true);
        SuperManRecyclerView recyclerView = root
                .findViewById(R.id.cmgame_sdk_rcv_quit_hor_list);

        adapter.setOnItemClickListener(new QuitGameAdapter.ItemClickListener() {
            @Override
            public void onItemClick(String gameId) {
                if (gameStartListener != null) {
                    gameStartListener.onGameStart(gameId);
                }
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(
                getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    public final void refresh() {
        adapter.setData(items);
    }

    public void setGameStartListener(GameStartListener listener) {
        gameStartListener = listener;
    }

    // 设置退出游戏面板游戏列表内容
    public void setShowData(List<String> list) {
        // A null or empty list keeps the current items, but the adapter is still refreshed with
        // them.
        if (list != null && list.size() > 0) {
            items.clear();
            items.addAll(list);
        }
        refresh();
    }
}
