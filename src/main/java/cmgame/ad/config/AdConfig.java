package cmgame.ad.config;

import android.util.Size;

/**
 * Ad ids and sizes for the game screens. The game SDK took them from its cloud config, which is not
 * rebuilt: the game-end ad is a template (express) ad, the game-list ad a plain feed ad, and no
 * size is configured, so the controllers use their own.
 */
public class AdConfig {

    public static String getGameEndExpressFeedId() {
        return "game_end_express_feed";
    }

    public static String getGameEndFeedId() {
        return "";
    }

    public static String getGameListExpressFeedId() {
        return "";
    }

    public static String getGameListFeedId() {
        return "game_list_feed";
    }

    /** Size in dp of the game-end template ad, or null when none is configured. */
    public static Size getGameEndAdSize() {
        return null;
    }

    /** Size in dp of the game-list template ad, or null when none is configured. */
    public static Size getGameListAdSize() {
        return null;
    }
}
