// Stand-in for MVPArms (com.jess.arms.http.imageloader.glide.GlideArms): the entry to Glide image loading.
package com.jess.arms.http.imageloader.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class GlideArms {

    private GlideArms() {
    }

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }
}
