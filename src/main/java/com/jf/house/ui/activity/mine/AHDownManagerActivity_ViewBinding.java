/*
 * Binds AHDownManagerActivity's toolbar title, empty-history placeholder, two lists and banner
 * image from the source view into the activity's fields. The banner also gets a debounced click
 * listener that calls the activity's no-argument onViewClicked. unbind clears those fields and the
 * listener, and a second call throws.
 */
package com.jf.house.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jf.gxb.R;

public class AHDownManagerActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null makes a repeated unbind throw.
     */
    public AHDownManagerActivity target;

    /**
     * Banner view kept only so unbind can remove its click listener.
     */
    public View viewBanners;

    public AHDownManagerActivity_ViewBinding(final AHDownManagerActivity target, View source) {
        this.target = target;

        View view;
        target.jfToolbarTitle = Utils.findRequiredViewAsType(source, R.id.jf_toolbar_title, "field 'jfToolbarTitle'", TextView.class);
        target.jfAcDownloadNoHistory = Utils.findRequiredViewAsType(source, R.id.jf_ac_download_no_history, "field 'jfAcDownloadNoHistory'", LinearLayout.class);
        target.jfAcDownloadHistoryRecycle = Utils.findRequiredViewAsType(source, R.id.jf_ac_download_history_recycle, "field 'jfAcDownloadHistoryRecycle'", RecyclerView.class);
        target.jfAcDownloadHistoryFavorite = Utils.findRequiredViewAsType(source, R.id.jf_ac_download_history_favorite, "field 'jfAcDownloadHistoryFavorite'", RecyclerView.class);
        // Fetched untyped first because the same view becomes both the ImageView field and the
        // listener's owner; a missing id throws and names the field.
        view = Utils.findRequiredView(source, R.id.jf_ac_download_banners, "field 'jfAcDownloadBanners' and method 'onViewClicked'");
        target.jfAcDownloadBanners = Utils.castView(view, R.id.jf_ac_download_banners, "field 'jfAcDownloadBanners'", ImageView.class);
        viewBanners = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });

    }

    @Override
    public void unbind() {
        AHDownManagerActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.jfToolbarTitle = null;
        target.jfAcDownloadNoHistory = null;
        target.jfAcDownloadHistoryRecycle = null;
        target.jfAcDownloadHistoryFavorite = null;
        target.jfAcDownloadBanners = null;

        // Detaching the listener releases the anonymous listener that captures the activity.
        viewBanners.setOnClickListener(null);
        viewBanners = null;
    }
}
