/*
 * Reuses the ring drawing of RoundProgressBar with the maximum set to 100, so progress reads as a
 * percentage, and then writes that number with a percent sign centred over the ring.
 */
package com.jf.commonlibs.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.jf.commonlibs.utils.ScreenUtils;

/**
 * 圆形百分比进度：圆环 + 中间的百分比文字，setValue 取 0-100
 */
public class CircleProgressBar extends RoundProgressBar {

    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleProgressBar(Context context) {
        super(context);
        init(context);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // With 100 as the maximum the parent sweeps 360 * progress / 100 degrees, so a value of 25
        // draws a 90-degree arc.
        maxProgress = 100;
        paint.setStrokeCap(Paint.Cap.ROUND);
        // This runs after the parent's own init, so this 5dp width replaces the parent's 3dp
        // stroke on the shared paint.
        paint.setStrokeWidth(ScreenUtils.dipToPixels(context, 5));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor("#EE3030"));
        textPaint.setTextSize(ScreenUtils.dipToPixels(context, 14));
    }

    /**
     * @param value 百分比 0-100
     */
    public void setValue(int value) {
        update(value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // far enough to centre the glyphs vertically instead of sitting them on the centre line.
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(progress + "%", getWidth() / 2f, y, textPaint);
    }
}
