package com.jf.commonlibs.base;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The app's list row holder; all it does comes from BaseViewHolder.
 */
public class AHBaseViewHolder extends BaseViewHolder {

    public AHBaseViewHolder(View view) {
        super(view);
    }
}
