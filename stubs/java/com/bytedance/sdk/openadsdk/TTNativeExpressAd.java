// Stands in for the Pangle (TTAd) ad SDK's template (express/banner) ad: render() gives a plain
// labelled view of the slot's size.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TTNativeExpressAd {

    /** Height in dp of the view when the slot lets the ad choose (height 0). */
    private static final float DEFAULT_HEIGHT_DP = 90;

    // transient: entities that hold an ad (HomeListEntity.ad) are read by Gson, which skips these.
    private final transient AdSlot slot;
    private final transient TextView view;
    private transient ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.slot = slot;
        view = new TextView(context);
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.DKGRAY);
        view.setBackgroundColor(Color.LTGRAY);
        float height = slot.expressViewHeight > 0 ? slot.expressViewHeight : DEFAULT_HEIGHT_DP;
        view.setMinHeight((int) (height * context.getResources().getDisplayMetrics().density));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClicked(v, getInteractionType());
                }
            }
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) {
                    listener.onAdShow(v, getInteractionType());
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Reports onRenderSuccess with the view on the main thread. */
    public void render() {
        TTAdNative.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRenderSuccess(view, slot.expressViewWidth, slot.expressViewHeight);
                }
            }
        });
    }

    public View getExpressAdView() {
        return view;
    }

    public void destroy() {
        listener = null;
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_BROWSER;
    }

    public int getImageMode() {
        return TTAdConstant.IMAGE_MODE_LARGE_IMG;
    }

    /** The stand-in ads offer no dislike reasons. */
    public List<FilterWord> getFilterWords() {
        return new ArrayList<>();
    }

    /** The stand-in ads have no close button, so the dialog is never shown. */
    public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
    }

    /** The stand-in ads have no close button, so the callback is never called. */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    /** Nothing is downloaded by a stand-in ad, so the listener is never called. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
