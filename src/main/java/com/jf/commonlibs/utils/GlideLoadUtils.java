/*
 * Loads images into an ImageView with Glide through one shared instance, with one overload per
 * host: FragmentActivity, Activity, support Fragment, or a plain Context with either a URL or a
 * drawable resource id. Each overload first checks its host, logging and skipping the load when
 * the check fails. A failed load falls back to the jf_touxiang mipmap. Any exception thrown while
 * starting a load is caught and printed, so callers never see it.
 */
package com.jf.commonlibs.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.jf.commonlibs.R;

public class GlideLoadUtils {
    public String TAG = "ImageLoader";

    /**
     * Holder idiom: INSTANCE is created when getInstance first touches this class, and class
     * initialization makes that thread-safe.
     */
    public static class GlideLoadUtilsHolder {
        public static final GlideLoadUtils INSTANCE = new GlideLoadUtils();
    }

    public static GlideLoadUtils getInstance() {
        return GlideLoadUtilsHolder.INSTANCE;
    }

    /**
     * For a FragmentActivity argument, Java picks this overload over the Activity one because it
     * is the more specific type.
     */
    public void glideLoad(FragmentActivity mFragment, String url, ImageView imageView) {
        try {
            if (mFragment == null || mFragment.isDestroyed()) {
                Log.i(TAG, "Picture loading failed,fragment is null");
            } else {
                Glide.with(mFragment).load(url).error(mFragment.getResources().getDrawable(R.mipmap.jf_touxiang)).into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void glideLoad(Context context, int resid, ImageView imageView) {
        try {
            // Only an Activity context can be destroyed; other contexts, such as the application,
            // pass with just the null check.
            if (context == null || (context instanceof Activity && ((Activity) context).isDestroyed())) {
                Log.i(TAG, "Picture loading failed,context is null");
            } else {
                Glide.with(context).load(resid).error(context.getResources().getDrawable(R.mipmap.jf_touxiang)).into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void glideLoad(Activity mActivity, String url, ImageView imageView) {
        try {
            if (mActivity == null || mActivity.isDestroyed()) {
                Log.i(TAG, "Picture loading failed,activity is Destroyed");
            } else {
                Glide.with(mActivity).load(url).error(mActivity.getResources().getDrawable(R.mipmap.jf_touxiang)).into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void glideLoad(androidx.fragment.app.Fragment mFragment, String url, ImageView imageView) {
        try {
            // A fragment not attached to an activity has no context, and getResources would then
            // throw, so detached fragments are skipped.
            if (mFragment == null || mFragment.getActivity() == null || mFragment.getContext() == null) {
                Log.i(TAG, "Picture loading failed,fragment is null");
            } else {
                Glide.with(mFragment).load(url).error(mFragment.getResources().getDrawable(R.mipmap.jf_touxiang)).into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only null is checked here; a destroyed Activity given as a Context is not tested, and any
     * exception Glide raises ends in the catch below.
     */
    public void glideLoad(Context context, String url, ImageView imageView) {
        try {
            if (context == null) {
                Log.i(TAG, "Picture loading failed,context is null");
            } else {
                Glide.with(context).load(url).error(context.getResources().getDrawable(R.mipmap.jf_touxiang)).into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
