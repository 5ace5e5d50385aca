// Stands in for the cmgame game SDK's game listener: a game was started.
package cmgame.ad;

public interface GameListener {

    void onGameClick(String gameName, String gameId);
}
