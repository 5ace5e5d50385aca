// Stands in for the cmgame game SDK's facade: holds the host's game listeners; GameView reports
// the games played to them.
package cmgame.ad;

import lib.game.sdk.callback.GameAdapter;

public class GameSdk {

    private static GameListener gameListener;
    private static GameRewardListener gameRewardListener;

    public static void setGameListener(GameListener listener) {
        gameListener = listener;
    }

    public static void clearGameListener() {
        gameListener = null;
    }

    public static void setGameRewardListener(GameRewardListener listener) {
        gameRewardListener = listener;
    }

    public static void clearGameRewardListener() {
        gameRewardListener = null;
    }

    /** No close listener is ever set, so there is none to clear. */
    public static void clearGameCloseListener() {
    }

    /** No callback is ever set, so there is none to clear. */
    public static void clearGameCallback() {
    }

    /** The host only ever clears the adapter, and no game uses it. */
    public static void setGameAdapter(GameAdapter adapter) {
    }

    /** A game was started from the game view. */
    public static void reportGameStart(String gameName, String gameId) {
        if (gameListener != null) {
            gameListener.onGameClick(gameName, gameId);
        }
    }

    /** A game was left after playSeconds seconds. */
    public static void reportGameEnd(String gameId, int playSeconds) {
        if (gameRewardListener != null) {
            gameRewardListener.onGamePlayTime(gameId, playSeconds);
        }
    }
}
