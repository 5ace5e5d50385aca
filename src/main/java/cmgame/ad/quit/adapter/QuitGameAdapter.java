/*
 * Renders each game id as a padded text row. setData replaces the whole list, and the click
 * listener receives the tapped id.
 */
package cmgame.ad.quit.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The games offered on the quit panel, one item per game id; a tap reports the game id.
 */
public class QuitGameAdapter extends RecyclerView.Adapter<QuitGameAdapter.GameHolder> {

    public final List<String> gameIds = new ArrayList<>();
    public ItemClickListener listener;

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<String> data) {
        gameIds.clear();
        // The ids are copied, so later changes to the caller's list do not reach the adapter until
        // setData runs again.
        gameIds.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public GameHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // Converts twelve dp to pixels: at density 3.0 this gives 36 pixels of padding on every
        // side.
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return new GameHolder(view);
    }

    @Override
    public void onBindViewHolder(GameHolder holder, int position) {
        final String gameId = gameIds.get(position);
        ((TextView) holder.itemView).setText(gameId);
        // Each bind sets a fresh click listener that captures this position's id and replaces the
        // one from the holder's earlier use.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is checked at click time, so a listener set after binding still
                // receives clicks.
                if (listener != null) {
                    listener.onItemClick(gameId);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return gameIds.size();
    }

    public static class GameHolder extends RecyclerView.ViewHolder {
        public GameHolder(View itemView) {
            super(itemView);
        }
    }

    public interface ItemClickListener {
        void onItemClick(String gameId);
    }
}
