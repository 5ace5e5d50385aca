/*
 * Supplies one page for a ConvenientBanner carousel: createView makes an ImageView that stretches
 * its image to fill the page, and UpdateUI shows the drawable resource id given as that page's
 * data.
 */
package com.jf.commonlibs.widgets;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;

/**
 * 轮播图的一页：显示本地图片资源 id
 */
public class LocalImageHolderView implements Holder<Integer> {

    public ImageView imageView;

    @Override
    public View createView(Context context) {
        // The view is kept in a field, so UpdateUI depends on createView having run first on this
        // holder.
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, Integer data) {
        // The Integer is unboxed here, so null page data would throw.
        imageView.setImageResource(data);
    }
}
