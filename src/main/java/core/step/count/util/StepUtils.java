package core.step.count.util;

import java.util.Locale;

/**
 * Turns a step count into the walk's distance, calories and time, for an average stride of 0.7 m,
 * 0.04 kcal a step and 100 steps a minute.
 */
public class StepUtils {

    private StepUtils() {
    }

    /** Kilometres, two decimals, e.g. "3.50" for 5000 steps. */
    public static String getDistance(int steps) {
        return String.format(Locale.US, "%.2f", steps * 0.7 / 1000);
    }

    /** Kilocalories, one decimal, e.g. "200.0" for 5000 steps. */
    public static String getCalories(int steps) {
        return String.format(Locale.US, "%.1f", steps * 0.04);
    }

    /** Hours and minutes as "H时M分", e.g. "0时50分" for 5000 steps. */
    public static String getDuration(int steps) {
        int minutes = steps / 100;
        return (minutes / 60) + "时" + (minutes % 60) + "分";
    }
}
