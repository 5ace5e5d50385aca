/*
 * Draws a full-size rounded grey track and then, over it, a red bar from the left edge whose width
 * is percentage / 100 of the view width; for example, 40 on a 200 px view gives an 80 px bar.
 */
package com.jf.commonlibs.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 横向圆角进度条，setPercentage 取 0-100
 */
public class LineProgressBar extends View {

    public float percentage;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public RectF rect = new RectF();

    public LineProgressBar(Context context) {
        super(context);
    }

    public LineProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPercentage(float percentage) {
        this.percentage = percentage;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A radius of half the height gives both ends a semicircular shape.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(Color.parseColor("#EEEEEE"));
        canvas.drawRoundRect(rect, radius, radius, paint);
        // Only the right edge is changed, so the bar keeps the track's top, bottom and left edges.
        rect.right = getWidth() * percentage / 100;
        paint.setColor(Color.parseColor("#EE3030"));
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
