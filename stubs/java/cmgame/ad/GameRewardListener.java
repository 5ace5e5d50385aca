// Stands in for the cmgame game SDK's reward listener: how long a game was played, which the host
// rewards.
package cmgame.ad;

public interface GameRewardListener {

    /** Play time in seconds. */
    void onGamePlayTime(String gameId, int playTime);
}
