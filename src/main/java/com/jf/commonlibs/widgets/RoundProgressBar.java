/*
 * Draws a grey full ring and then a red arc from the top, clockwise, whose sweep is progress as a
 * fraction of maxProgress of a full circle. update stores the progress and triggers a redraw.
 * Subclasses can change maxProgress and the shared paint, as CircleProgressBar does.
 */
package com.jf.commonlibs.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.jf.commonlibs.utils.ScreenUtils;

/**
 * 圆形阅读进度：进度 0 到 maxProgress（360，一格一度）画成圆环
 */
public class RoundProgressBar extends View {

    public int progress;
    /**
     * The default of 360 makes each unit of progress one degree; for example, 90 draws a quarter
     * ring.
     */
    public int maxProgress = 360;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public RectF oval = new RectF();

    public RoundProgressBar(Context context) {
        super(context);
        init(context);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ScreenUtils.dipToPixels(context, 3));
    }

    public int getProgress() {
        return progress;
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    /**
     * 设置当前进度并重绘
     */
    public void update(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting the oval by half the stroke width keeps the whole stroke inside the view
        // bounds.
        float half = paint.getStrokeWidth() / 2;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        paint.setColor(Color.parseColor("#DDDDDD"));
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.parseColor("#EE3030"));
        // Drawing starts at -90 degrees, which is the top, because 0 is at 3 o'clock and angles
        // run clockwise. 360f makes the sweep fractional; for example, progress 1 of 100 sweeps
        // 3.6 degrees.
        canvas.drawArc(oval, -90, 360f * progress / maxProgress, false, paint);
    }
}
