package logging.core;

import android.util.Log;

/**
 * The app's log, written to android.util.Log under the tag "Logger" or the one given to
 * {@link #tag(String)}. A message with arguments is formatted with String.format.
 */
public class Logger {

    private static final String TAG = "Logger";

    private Logger() {
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void debug(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void info(String message, Object... args) {
        Log.i(TAG, format(message, args));
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void error(String message, Object... args) {
        Log.e(TAG, format(message, args));
    }

    /** An error under the caller's own tag. */
    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    /** Logs the next message under the given tag. */
    public static Tree tag(String tag) {
        return new Tree(tag);
    }

    private static String format(String message, Object... args) {
        return args == null || args.length == 0 ? message : String.format(message, args);
    }

    public static class Tree {

        private final String tag;

        Tree(String tag) {
            this.tag = tag;
        }

        public void debug(String message) {
            Log.d(tag, message);
        }

        public void log(String message) {
            Log.i(tag, message);
        }
    }
}
