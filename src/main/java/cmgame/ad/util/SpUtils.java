package cmgame.ad.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * Preferences of the game ad code (its own store, apart from the app's SpUtils). An empty file
 * name means the default store.
 */
public class SpUtils {

    private static final String DEFAULT_FILE = "cmgame_sdk";

    private static SharedPreferences prefs(String file) {
        return AppContext.getContext().getSharedPreferences(
                TextUtils.isEmpty(file) ? DEFAULT_FILE : file, Context.MODE_PRIVATE);
    }

    /** The stored value of the default's type, or the default when none is stored. */
    public static Object get(String file, String key, Object defaultValue) {
        SharedPreferences prefs = prefs(file);
        if (!prefs.contains(key)) {
            return defaultValue;
        }
        if (defaultValue instanceof Boolean) {
            return prefs.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return prefs.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return prefs.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return prefs.getFloat(key, (Float) defaultValue);
        }
        return prefs.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    /** Counts one action (1 show, 2 click) on an ad of the given type. */
    public static void saveAdAction(String file, int adType, int action) {
        SharedPreferences prefs = prefs(file);
        String key = "ad_action_" + adType + "_" + action;
        prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply();
    }
}
