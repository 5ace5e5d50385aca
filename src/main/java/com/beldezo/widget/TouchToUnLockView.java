/*
 * Turns an upward drag over this frame, even one that starts on a child, into unlock progress for
 * a TouchUnlockListener. onInterceptTouchEvent takes the gesture from a child once it rises past
 * the touch slop. onTouchEvent then starts a drag, reports progress on each move and calls
 * onUnlock or onCancel on release. onHostPause cancels a running drag and blocks touches until
 * onHostResume.
 */
package com.beldezo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 上滑解锁区域：手指按下开始，上滑距离换算成进度（滑满屏幕高度的四分之一为 1），
 * 抬起时进度到 1 即解锁，否则取消。里面可以放广告等内容。
 */
public class TouchToUnLockView extends FrameLayout {

    public interface TouchUnlockListener {
        void onTouchStart();

        void onProgress(float percent);

        void onUnlock();

        void onCancel();
    }

    public TouchUnlockListener listener;
    public float downY;
    public float progress;
    public boolean dragging;
    /**
     * While true, onTouchEvent refuses every event, so no down is taken and no drag starts.
     */
    public boolean paused;
    public int touchSlop;

    public TouchToUnLockView(Context context) {
        this(context, null);
    }

    public TouchToUnLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnTouchToUnlockListener(TouchUnlockListener listener) {
        this.listener = listener;
    }

    //页面不可见时结束正在进行的滑动
    public void onHostPause() {
        paused = true;
        if (dragging) {
            finishDrag(false);
        }
    }

    public void onHostResume() {
        paused = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Only recorded here; returning false lets the child receive the down.
            downY = event.getRawY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // 子控件（广告）收到的上滑交给解锁处理
            return downY - event.getRawY() > touchSlop;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (paused) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                startDrag();
                return true;
            case MotionEvent.ACTION_MOVE:
                // After interception the down went to the child, so the first move here starts the
                // drag, using the downY stored during interception.
                if (!dragging) {
                    startDrag();
                }
                float distance = getResources().getDisplayMetrics().heightPixels / 4f;
                // The rise in raw pixels is divided by a quarter of the screen height, and
                // downward moves clamp to 0. On a 2000 px screen, 250 px up gives 0.5 and 500 px
                // gives 1.
                progress = Math.max(0f, downY - event.getRawY()) / distance;
                if (listener != null) {
                    listener.onProgress(progress);
                }
                return true;
            case MotionEvent.ACTION_UP:
                finishDrag(progress >= 1f);
                return true;
            case MotionEvent.ACTION_CANCEL:
                finishDrag(false);
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void startDrag() {
        dragging = true;
        progress = 0f;
        if (listener != null) {
            listener.onTouchStart();
        }
    }

    private void finishDrag(boolean unlock) {
        dragging = false;
        progress = 0f;
        if (listener != null) {
            if (unlock) {
                listener.onUnlock();
            } else {
                listener.onCancel();
            }
        }
    }
}
