package cmgame.ad.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtils2 {

    public static float getScreenWidthDp(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels / metrics.density;
    }
}
