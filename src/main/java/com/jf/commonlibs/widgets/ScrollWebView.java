/*
 * Reports each scroll step of the web view as a movement delta to at most one callback, which is
 * set through setScrollChangeCallback or the public field; with no callback set, scrolling only
 * updates the view itself.
 */
package com.jf.commonlibs.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 回调每次滚动的横向、纵向位移的 WebView
 */
public class ScrollWebView extends WebView {

    public onScrollChangeCallback scrollChangeCallback;

    public ScrollWebView(Context context) {
        super(context);
    }

    public ScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollChangeCallback(onScrollChangeCallback callback) {
        this.scrollChangeCallback = callback;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangeCallback != null) {
            // Passes the difference from the previous position rather than the new offset:
            // scrolling from top 100 to top 160 passes (0, 60).
            scrollChangeCallback.onScroll(l - oldl, t - oldt);
        }
    }

    public interface onScrollChangeCallback {
        /**
         * @param l 横向位移
         * @param t 纵向位移（向下为正）
         */
        void onScroll(int l, int t);
    }
}
