// Stand-in for MVPArms (com.jess.arms.utils.DataHelper): the app's one SharedPreferences store, with objects kept as serialised text.
package com.jess.arms.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * One preferences file serves the whole app (app.core.feature.util.SpUtils works on the same one).
 * An object is stored as the Base64 text of its Java serialisation.
 */
public class DataHelper {

    private static final String SP_NAME = "jf_config";

    private DataHelper() {
    }

    public static SharedPreferences getSharedPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /** The stored int, or -1 when the key holds none. */
    public static int getIntergerSF(Context context, String key) {
        return getSharedPreferences(context).getInt(key, -1);
    }

    public static void saveDeviceData(Context context, String key, Serializable value) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            getSharedPreferences(context).edit()
                    .putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply();
        } catch (IOException e) {
            throw new IllegalArgumentException("cannot store " + key, e);
        }
    }

    /** The object stored under key with {@link #saveDeviceData}; null when there is none. */
    @SuppressWarnings("unchecked")
    public static <T> T getDeviceData(Context context, String key) {
        Object value = getSharedPreferences(context).getAll().get(key);
        if (!(value instanceof String)) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode((String) value, Base64.NO_WRAP);
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes));
            try {
                return (T) in.readObject();
            } finally {
                in.close();
            }
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            // Plain text, not a stored object.
            return null;
        }
    }
}
