// Stands in for the cmgame game SDK's close listener: the player left a game.
package cmgame.ad;

public interface GameCloseListener {

    void onGameExit(String gameId);
}
