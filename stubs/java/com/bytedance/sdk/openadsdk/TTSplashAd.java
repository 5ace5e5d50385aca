// Stands in for the Pangle (TTAd) ad SDK's splash ad: a plain view with a skip button that ends
// by itself after a few seconds.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TTSplashAd {

    /** How long the splash shows before onAdTimeOver. */
    private static final long SHOW_MILLIS = 3000;

    private final FrameLayout view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdInteractionListener listener;
    private boolean ended;

    TTSplashAd(Context context) {
        view = new FrameLayout(context);
        view.setBackgroundColor(Color.LTGRAY);
        TextView label = new TextView(context);
        label.setText("广告");
        label.setTextColor(Color.DKGRAY);
        view.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView skip = new TextView(context);
        skip.setText("跳过");
        skip.setTextColor(Color.WHITE);
        skip.setBackgroundColor(Color.DKGRAY);
        skip.setPadding(24, 12, 24, 12);
        view.addView(skip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClicked(v, TTAdConstant.INTERACTION_TYPE_BROWSER);
                }
            }
        });
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (end() && listener != null) {
                    listener.onAdSkip();
                }
            }
        });
    }

    public View getSplashView() {
        return view;
    }

    /** Reports onAdShow on the main thread, then onAdTimeOver after SHOW_MILLIS unless skipped. */
    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
        // In this stub, setting the listener starts the show report and the countdown at once,
        // whether or not the splash view is on screen, unlike the SDK, which reports onAdShow when
        // the ad is actually shown.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!ended && TTSplashAd.this.listener != null) {
                    TTSplashAd.this.listener.onAdShow(view, TTAdConstant.INTERACTION_TYPE_BROWSER);
                }
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (end() && TTSplashAd.this.listener != null) {
                    TTSplashAd.this.listener.onAdTimeOver();
                }
            }
        }, SHOW_MILLIS);
    }

    /** Ends the splash once; true for the first caller. */
    private boolean end() {
        if (ended) {
            return false;
        }
        ended = true;
        return true;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
