/*
 * Gives the screen width in dp: the pixel width from ScreenUtils divided by the display density.
 */
package cmgame.ad.util;

import android.content.Context;

import com.jf.commonlibs.utils.ScreenUtils;

public class ScreenUtils2 {

    public static float getScreenWidthDp(Context context) {
        return ScreenUtils.pixelsToDip(context, ScreenUtils.getScreenWidth(context));
    }
}
