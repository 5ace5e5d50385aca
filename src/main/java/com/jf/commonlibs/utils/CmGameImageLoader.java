/*
 * Implements the game SDK's GameImageLoader with Glide, showing emptyResId while the URL loads and
 * again if loading fails.
 */
package com.jf.commonlibs.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import cmgame.ad.GameImageLoader;

public class CmGameImageLoader implements GameImageLoader {
    @Override
    public void loadImage(Context context, String imageUrl, ImageView img, int emptyResId) {
        Glide.with(context).load(imageUrl)
                .placeholder(emptyResId)//设置占位图
                .error(emptyResId)//错误图片
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)//指定磁盘缓存策略
                .into(img);
    }
}
