/*
 * A ProgressBar that paints a text string centered over itself after the bar is drawn. The
 * constructors set up the 8dp dark-gray text paint, setProgressParams updates the text, max and
 * progress together, and onDraw reads text on each pass.
 */
package com.jf.commonlibs.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.jf.commonlibs.utils.NotNull;
import com.jf.commonlibs.utils.ScreenUtils;

/**
 * 功能描述：增加文字信息进度条
 */
public class TaskProgressBar extends ProgressBar {
    /**
     * 要显示的文本
     */
    public String text = "";
    /**
     * 画笔
     */
    public Paint mPaint;

    public TaskProgressBar(Context context) {
        super(context);
        initText(context);
    }

    public TaskProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initText(context);
    }

    public TaskProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initText(context);
    }

    /**
     * 初始化画笔笔刷
     */
    private void initText(Context context) {
        this.mPaint = new Paint();
        // 设置抗锯齿
        mPaint.setAntiAlias(true);
        // 设置画笔的颜色
        mPaint.setColor(Color.parseColor("#333333"));

        // Without a context the paint keeps its default text size.
        if (context != null) {
            mPaint.setTextSize(ScreenUtils.dipToPixels(context, 8));
        }
    }


    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (NotNull.isNotNull(this.text)) {
            Rect rect = new Rect();
            this.mPaint.getTextBounds(this.text, 0, this.text.length(), rect);
            // getTextBounds measures from the baseline origin, so subtracting the bounds' center
            // puts the text's center at the view's center. Example: bounds from (0,-10) to (40,2)
            // in a 100 by 20 view give x 30 and baseline y 14.
            int x = (getWidth() / 2) - rect.centerX();
            int y = (getHeight() / 2) - rect.centerY();
            canvas.drawText(this.text, x, y, this.mPaint);
        }
    }

    /**
     * 设置进度的最大值
     */
    @Override
    public synchronized void setMax(int max) {
        super.setMax(max);
    }

    /**
     * 设置进度的当前值
     */
    @Override
    public void setProgress(int progress) {
        super.setProgress(progress);
    }

    /**
     * 设置进度信息
     *
     * @param max      最大值
     * @param progress 当前值
     * @param text     文本描述
     */
    public void setProgressParams(int max, int progress, String text) {
        // Assigning text requests no redraw by itself; the new text shows on the next redraw, such
        // as one caused by a changed progress.
        this.text = text;
        setMax(max);
        setProgress(progress);
    }
}
