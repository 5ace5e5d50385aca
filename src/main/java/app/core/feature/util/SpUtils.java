package app.core.feature.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.jess.arms.utils.DataHelper;

import java.io.Serializable;

/**
 * The app's key-value store, kept in DataHelper's preferences so that both read the same values.
 * Strings and numbers are stored as they are; any other value (the entities) as a serialised object.
 */
public class SpUtils {

    private SpUtils() {
    }

    /** The stored text, or "" when the key holds none. */
    public static String getString(Context context, String key) {
        return DataHelper.getSharedPreferences(context).getString(key, "");
    }

    /** The stored int, or -1 when the key holds none. */
    public static int getInt(Context context, String key) {
        return DataHelper.getIntergerSF(context, key);
    }

    public static void putString(Context context, String key, String value) {
        DataHelper.getSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static void putInt(Context context, String key, int value) {
        DataHelper.getSharedPreferences(context).edit().putInt(key, value).apply();
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = DataHelper.getSharedPreferences(context).edit();
        if (value == null || value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            DataHelper.saveDeviceData(context, key, (Serializable) value);
            return;
        }
        editor.apply();
    }

    /** The object stored under key: an entity saved with put, else the plain stored value; null when absent. */
    public static Object getObject(Context context, String key) {
        Object stored = DataHelper.getDeviceData(context, key);
        return stored != null ? stored : DataHelper.getSharedPreferences(context).getAll().get(key);
    }

    public static void remove(Context context, String key) {
        DataHelper.getSharedPreferences(context).edit().remove(key).apply();
    }
}
