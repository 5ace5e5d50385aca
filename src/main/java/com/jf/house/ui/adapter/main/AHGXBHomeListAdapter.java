/*
 * Backs the home list with two row kinds drawn from one HomeListEntity list. getView sends ad
 * entries to bindAdView, which places the ad's express view in a FrameLayout and registers a
 * progress listener for download ads. It sends the rest to bindItemView, which fills the image,
 * amount, finger hint, lock overlay and reward icon. Each kind keeps its holder under its own tag
 * key, so a recycled view of the other kind has no matching tag and a fresh row is inflated.
 * downloadListeners links each ad holder to its latest listener so older listeners can tell they
 * were replaced.
 */
package com.jf.house.ui.adapter.main;

import androidx.core.content.ContextCompat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jf.commonlibs.utils.NotNull;
import com.jf.commonlibs.widgets.SpreadView;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.main.HomeListEntity;
import com.zhy.autolayout.AutoRelativeLayout;

import com.jess.arms.http.imageloader.glide.GlideArms;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class AHGXBHomeListAdapter extends BaseAdapter {

    public Context context;
    public List<HomeListEntity> entities;
    /**
     * Weak keys let an entry go once its holder is no longer reachable. A put for the same holder
     * replaces the older listener.
     */
    public Map<AdViewHolder, TTAppDownloadListener> downloadListeners = new WeakHashMap<>();

    public AHGXBHomeListAdapter(Context context, List<HomeListEntity> entities) {
        this.context = context;
        this.entities = entities;
    }

    @Override
    public int getCount() {
        return entities.size();
    }

    @Override
    public Object getItem(int postion) {
        return entities.get(postion);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * getItemViewType is not overridden, so every row reports the default type and the list may
     * pass a view of either layout as convertView.
     */
    @Override
    public int getViewTypeCount() {
        return 5;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // entity.isAd decides the row kind. Ad rows pass entity.ad, which bindAdView dereferences.
        HomeListEntity entity = entities.get(position);
        if (entity.isAd) {
            return bindAdView(convertView, parent, entity.ad);
        }
        return bindItemView(convertView, parent, entity);
    }

    public final View bindAdView(View convertView, ViewGroup parent, TTNativeExpressAd ad) {
        AdViewHolder holder = null;

        // Any exception while inflating or reading the tag is printed and leaves holder null,
        // which the fallback below handles.
        try {
            if (convertView == null) {

                convertView = LayoutInflater.from(context).inflate(R.layout.jf_gxb_home_list_ad_item, parent, false);
                holder = new AdViewHolder(convertView);
                convertView.setTag(R.id.ad_view, holder);
            } else {
                // A view inflated for a content row has no ad_view tag, so this yields null.
                holder = (AdViewHolder) convertView.getTag(R.id.ad_view);
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        // Inflates a new ad row when no usable holder was found, either because the tag was
        // missing or because an exception was caught above.
        if (holder == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.jf_gxb_home_list_ad_item, null);
            holder = new AdViewHolder(convertView);
            convertView.setTag(R.id.ad_view, holder);
        }

        // Registers a download listener only for ads whose interaction type is download; other ads
        // are left unchanged.
        bindAd(convertView, holder, ad);

        if (NotNull.isNotNull(holder)) {
            View expressAdView = ad.getExpressAdView();
            if (expressAdView != null) {
                // A view can have only one parent, so the express view is detached from its
                // previous container, possibly another row, before it is added here. Note that
                // removeAllViews empties that whole container.
                ViewGroup parentView = (ViewGroup) expressAdView.getParent();
                if (parentView != null) {
                    parentView.removeAllViews();
                }
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                params.gravity = Gravity.LEFT;
                // Shifts the ad view 50 pixels past the container's left edge.
                params.leftMargin = -50;
                expressAdView.setLayoutParams(params);
                // Clears any ad left in a recycled container so that each row shows one ad.
                holder.ivListitemExpress.removeAllViews();
                holder.ivListitemExpress.addView(expressAdView);
            }
        }

        return convertView;
    }


    public final View bindItemView(View convertView, ViewGroup parent, HomeListEntity entity) {
        ViewHolder holder;
        View view;

        // Content rows keep their holder under item_view, so a view that was an ad row returns
        // null here and falls to the else branch below.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.jf_gxb_home_list_item, parent, false);
            holder = new ViewHolder(view);
            view.setTag(R.id.item_view, holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag(R.id.item_view);
        }

        if (NotNull.isNotNull(holder)) {
            // A holder marked stale is discarded, and a new row is inflated instead of reusing its
            // views.
            if (holder.stale) {
                view = LayoutInflater.from(context).inflate(R.layout.jf_gxb_home_list_item, parent, false);
                holder = new ViewHolder(view);
                view.setTag(R.id.item_view, holder);
            }
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.jf_gxb_home_list_item, parent, false);
            holder = new ViewHolder(view);
            view.setTag(R.id.item_view, holder);
        }

        GlideArms.with(context).load(entity.imgUrl)
                .placeholder(R.mipmap.jf_place_holder)
                .error(R.mipmap.jf_default)
                .into(holder.ivPic);
        holder.tvMoney.setText(entity.money);

        if (entity.isShowFinger) {
            holder.spread.setVisibility(View.VISIBLE);
        } else {
            holder.spread.setVisibility(View.GONE);
        }

        // The description is written only for locked rows. An unlocked row hides the overlay, so
        // leftover text from a previous row is never seen.
        if (entity.is_lock) {
            holder.allLock.setVisibility(View.VISIBLE);
            holder.tvLockDesc.setText(entity.describe);
        } else {
            holder.allLock.setVisibility(View.GONE);
        }

        Drawable drawable;
        // award_type 1 selects the first icon; any other value, including 0, selects the other.
        if (entity.award_type == 1) {
            drawable = ContextCompat.getDrawable(context, R.mipmap.jf_gxb_head_jb);
        } else {
            drawable = ContextCompat.getDrawable(context, R.mipmap.jf_jianglika_icon);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so they are first set to its
        // minimum size. With unset bounds the icon would be drawn at zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        holder.tvMoney.setCompoundDrawables(drawable, null, null, null);

        return view;
    }

    public final void bindAd(View view, AdViewHolder holder, TTNativeExpressAd ad) {
        if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            bindDownloadListener(holder, ad);
        }
    }

    public final void bindDownloadListener(AdViewHolder holder, TTNativeExpressAd ad) {
        // Each call creates a listener tied to this holder, so a later call for the same recycled
        // holder supersedes it.
        TTAppDownloadListener downloadListener = new TTAppDownloadListener() {

            // Becomes true on the first onDownloadActive call that arrives while this listener is
            // still current.
            public boolean started = false;

            // 只处理当前仍绑定在该 holder 上的监听
            public final boolean isCurrentListener() {
                // Compares by identity with the listener stored for the holder. A listener
                // replaced by a later bindDownloadListener gets false, and its callbacks return
                // early.
                if (downloadListeners.get(holder) != this) {
                    return false;
                }
                return true;
            }

            @Override
            public void onIdle() {
                if (!isCurrentListener()) {
                    return;
                }
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isCurrentListener()) {
                    return;
                }
                started = true;
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isCurrentListener()) {
                    return;
                }
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                isCurrentListener();
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                isCurrentListener();
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                isCurrentListener();
            }
        };
        // The ad receives the listener first; storing it in the map is what makes it current for
        // this holder.
        ad.setDownloadListener(downloadListener);
        downloadListeners.put(holder, downloadListener);
    }

    /**
     * Holds the container that receives an ad's express view. Instances are created only for views
     * inflated from the ad layout.
     */
    public static class AdViewHolder {

        @BindView(R.id.iv_listitem_express)
        public FrameLayout ivListitemExpress;

        public AdViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    public static class ViewHolder {

        @BindView(R.id.iv_pic)
        public ImageView ivPic;
        @BindView(R.id.tv_money)
        public TextView tvMoney;
        @BindView(R.id.spread)
        public SpreadView spread;
        @BindView(R.id.all_lock)
        public AutoRelativeLayout allLock;
        @BindView(R.id.tv_lock_desc)
        public TextView tvLockDesc;
        /**
         * Read by bindItemView to decide whether the holder's view can be reused; it is false
         * right after binding.
         */
        public boolean stale;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            stale = false;
        }

    }

}
