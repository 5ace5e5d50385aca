package cmgame.ad;

/**
 * Told when a game is picked on the quit panel.
 */
public interface GameStartListener {

    void onGameStart(String gameId);
}
