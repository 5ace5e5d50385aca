package cmgame.ad.report;

import android.util.Log;

/**
 * Reports an ad event of the game screens. The game SDK sent it to its cloud, which is not
 * rebuilt, so it is logged. Actions: 1 show, 2 click, 10 dislike, 21 load failure.
 */
public class AdReporter {

    public void report(String gameName, String codeId, String text, byte action, String adPlace,
            String sourceTag, String adKind, String platform) {
        Log.d("gamesdk_adReport", "action: " + action + " codeId: " + codeId + " place: " + adPlace
                + " source: " + sourceTag + " kind: " + adKind + " platform: " + platform
                + " game: " + gameName + " text: " + text);
    }
}
