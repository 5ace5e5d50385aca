// Stands in for the cmgame game SDK's image-loader hook, which the host app implements.
package cmgame.ad;

import android.content.Context;
import android.widget.ImageView;

public interface GameImageLoader {

    void loadImage(Context context, String imageUrl, ImageView img, int emptyResId);
}
