/*
 * Draws RINGS circles that grow out from the centre while fading, with no animator: each frame
 * works out every ring's phase from the wall clock, and the view then schedules its own next
 * redraw 30 ms later for as long as it is visible.
 */
package com.jf.commonlibs.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 水波纹扩散：从中心不断向外扩散、逐渐变淡的圆，显示时一直播放
 */
public class SpreadView extends View {

    /** 同时存在的波纹数 */
    public static final int RINGS = 3;
    /** 一个波纹从中心扩散到边缘的时长 */
    public static final long PERIOD = 1500;

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SpreadView(Context context) {
        super(context);
        paint.setColor(Color.parseColor("#FF4855"));
    }

    public SpreadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#FF4855"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        long now = System.currentTimeMillis();
        for (int i = 0; i < RINGS; i++) {
            // Ring i is offset by i/RINGS of a period. When now % 1500 is 0 the phases are 0, 0.33
            // and 0.67, which gives radii of 0, a third and two thirds of maxRadius and alphas of
            // 160, 106 and 53.
            float phase = ((now + PERIOD * i / RINGS) % PERIOD) / (float) PERIOD;
            paint.setAlpha((int) (160 * (1 - phase)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * phase, paint);
        }
        // Only a visible view schedules the next frame; otherwise the redraw loop stops here.
        if (getVisibility() == VISIBLE) {
            postInvalidateDelayed(30);
        }
    }
}
