package cmgame.ad.util;

import android.content.Context;

/**
 * The application context for the game ad code, set when the game view is created.
 */
public class AppContext {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context appContext) {
        context = appContext;
    }
}
