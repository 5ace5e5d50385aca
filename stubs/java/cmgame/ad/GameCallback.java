// Stands in for the cmgame game SDK's event callback: a game reported an event or error.
package cmgame.ad;

public interface GameCallback {

    void onGameEvent(String gameId, int errCode, int period);
}
