// Stands in for the cmgame game SDK's game view (the games and their host are not rebuilt): a list
// of games; "playing" one reports its start, play time and exit through GameSdk. Leaving a game
// shows the quit panel, as the SDK's game screen does: the app's game-end ad (AdDispatcher) and
// its quit list (QuitGameListView) with the games.
package com.cmcm.cmgame;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cmcm.cmgame.home.view.SuperManRecyclerView;

import cmgame.ad.AdDispatcher;
import cmgame.ad.GameSdk;
import cmgame.ad.GameStartListener;
import cmgame.ad.QuitGameListView;
import cmgame.ad.util.AppContext;

import java.util.ArrayList;
import java.util.List;

public class GameView extends FrameLayout {

    /** Id and name of each game offered. */
    private static final String[][] GAMES = {
            {"game_1", "小游戏1"}, {"game_2", "小游戏2"}, {"game_3", "小游戏3"}};

    private Activity activity;
    private String playingId;
    private long startedAt;

    public GameView(Context context) {
        this(context, null);
    }

    public GameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppContext.setContext(context.getApplicationContext());
    }

    /** Shows the game list in this view; a tap on a game starts it. */
    public void showGameList(Activity activity) {
        this.activity = activity;
        removeAllViews();
        SuperManRecyclerView list = new SuperManRecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new GameListAdapter());
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void startGame(String gameId) {
        playingId = gameId;
        startedAt = SystemClock.elapsedRealtime();
        GameSdk.reportGameStart(nameOf(gameId), gameId);

        removeAllViews();
        LinearLayout panel = panel();
        panel.addView(text("正在玩：" + nameOf(gameId)));
        panel.addView(button("退出游戏", new OnClickListener() {
            @Override
            public void onClick(View v) {
                quitGame();
            }
        }));
    }

    private void quitGame() {
        int playSeconds = (int) ((SystemClock.elapsedRealtime() - startedAt) / 1000);
        GameSdk.reportGameEnd(playingId, playSeconds);

        removeAllViews();
        LinearLayout panel = panel();
        FrameLayout adView = new FrameLayout(activity);
        panel.addView(adView);
        AdDispatcher.getInstance().showAd(adView, "game_end", playingId);
        QuitGameListView quitList = new QuitGameListView(activity);
        List<String> gameIds = new ArrayList<>();
        for (String[] game : GAMES) {
            gameIds.add(game[0]);
        }
        quitList.setShowData(gameIds);
        quitList.setGameStartListener(new GameStartListener() {
            @Override
            public void onGameStart(String gameId) {
                AdDispatcher.getInstance().dismissAll();
                startGame(gameId);
            }
        });
        panel.addView(quitList);
        panel.addView(button("返回游戏列表", new OnClickListener() {
            @Override
            public void onClick(View v) {
                AdDispatcher.getInstance().dismissAll();
                showGameList(activity);
            }
        }));
    }

    private static String nameOf(String gameId) {
        for (String[] game : GAMES) {
            if (game[0].equals(gameId)) {
                return game[1];
            }
        }
        return gameId;
    }

    private LinearLayout panel() {
        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return panel;
    }

    private TextView text(String text) {
        TextView view = new TextView(activity);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setText(text);
        return view;
    }

    private TextView button(String label, OnClickListener listener) {
        TextView view = text(label);
        view.setOnClickListener(listener);
        return view;
    }

    private class GameListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return GAMES.length;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView row = text("");
            row.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final String gameId = GAMES[position][0];
            TextView view = (TextView) holder.itemView;
            view.setText(GAMES[position][1]);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    startGame(gameId);
                }
            });
        }
    }
}
