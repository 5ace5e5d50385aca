/*
 * Draws a horizontal download bar: a rounded background, a filled progress strip clipped to that
 * background, and optional centered text. Callers drive it through setCurrentProgress,
 * setDownloadStatus and setContent, each of which posts a redraw, so they may be called from any
 * thread. Styled attributes are read once in the constructor and then copied into the paints.
 * Width and height come from layout, not from attributes. A press on the view is reported to an
 * optional DownloadProgressListener.
 */
package com.jf.commonlibs.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.jf.commonlibs.R;
import com.jf.commonlibs.utils.NotNull;

/**
 * 下载进度条
 */

public class DownloadProgressBar extends View {
    /**
     * Overwritten by onMeasure and onSizeChanged, so a lineWidth attribute only holds until the
     * first layout pass.
     */
    public int mProgressWidth;
    public int mProgressHeight;
    /**
     * onDraw scales the bar by mCurrentProgress / mMaxProgress. Values outside 0..mMaxProgress are
     * not clamped and draw a strip that is short or overflowing.
     */
    public int mCurrentProgress = 0;
    public int mMaxProgress = 100;
    //矩形进度条的文字
    public String mContent = "";
    public Paint mBgPaint;
    public Paint mProgressPaint;
    public Paint mTextPaint;
    public Rect mBounds;
    //默认进度条文字大小 18SP
    public int mTextSize;
    //默认进度条文字颜色 白色
    public int mTextColor = Color.WHITE;
    //进度条的颜色
    public int mStartColor;
    //进度条的结束颜色
    public int mEndColor;
    //进度条的背景颜色
    public int mBgColor;
    /**
     * Both rectangles are reused on every draw, so onDraw allocates no new objects.
     */
    public RectF bgrect;
    public Xfermode xfermode;
    public RectF rect;
    //进度条的圆角
    public int mRadius;
    /**
     * 下载速度
     */
    public int mLoadSpeed;
    /**
     * 下载状态
     */

    public int downloadStatus=PROGRESS_STATUS_STOP;
    /**
     * Only DOWNLOADED changes the drawing, by forcing a full bar. The other states are only stored
     * for callers.
     */
    public static final int PROGRESS_STATUS_STOP=-1;//下载停止
    public static final int PROGRESS_STATUS_PAUSE=0;//下载暂停
    public static final int PROGRESS_STATUS_DOWNING=1;//下载中
    public static final int PROGRESS_STATUS_DOWNLOADED=2;//下载完毕
    /**
     * the listener for progress bar click
     */
    public DownloadProgressListener progressListener;

    public DownloadProgressBar(Context context) {
        this(context, null);
    }

    public DownloadProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain here, so every path runs the attribute reading before
     * initPaint, which reads mBgColor, mStartColor, mTextColor and mTextSize.
     */
    public DownloadProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        /**
         * 1、获得我们所定义的自定义样式属性
         */
        initTypeArray(context, attrs, defStyleAttr);
        /**
         * 2、获得画笔
         */
        initPaint();
        //初始化Xfermode
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
    }

    private void initPaint() {
        bgrect = new RectF();
        rect = new RectF();
        //背景的画笔
        mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBgPaint.setAntiAlias(true);
        // If bgColor or startColor is not set in XML, the field is still 0, which is a fully
        // transparent color.
        mBgPaint.setColor(mBgColor);
        mBgPaint.setStyle(Paint.Style.FILL);
        //进度的画笔
        mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setColor(mStartColor);
        mProgressPaint.setStyle(Paint.Style.FILL);
        //文字的画笔
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        //文字的矩形
        mBounds = new Rect();
    }

    /**
     * 初始化自定义属性
     *
     * @param context
     * @param attrs
     * @param defStyleAttr
     */
    private void initTypeArray(Context context, AttributeSet attrs, int defStyleAttr) {
        // Reading through the theme lets a style given by defStyleAttr supply values. No default
        // style resource is passed.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DownloadProgressBar, defStyleAttr, 0);
        // Only attributes set in XML or style are visited, so any unset one keeps its field's
        // initial value and the getter defaults are never used.
        mTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        int n = typedArray.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = typedArray.getIndex(i);
            if (attr == R.styleable.DownloadProgressBar_textSize) {
                //将sp转换为px
                mTextSize = typedArray.getDimensionPixelSize(attr, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
            } else if (attr == R.styleable.DownloadProgressBar_textColor) {
                mTextColor = typedArray.getColor(attr, Color.BLACK);
            } else if (attr == R.styleable.DownloadProgressBar_startColor) {
                mStartColor = typedArray.getColor(attr, Color.BLACK);
            } else if (attr == R.styleable.DownloadProgressBar_endColor) {
                mEndColor = typedArray.getColor(attr, Color.BLACK);
            } else if (attr == R.styleable.DownloadProgressBar_bgColor) {
                mBgColor = typedArray.getColor(attr, Color.BLACK);
            } else if (attr == R.styleable.DownloadProgressBar_lineWidth) {
                //进度条的宽度
                mProgressWidth = typedArray.getDimensionPixelSize(attr, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, getResources().getDisplayMetrics()));
            } else if (attr == R.styleable.DownloadProgressBar_loadSpeed) {
                //下载速度
                mLoadSpeed = typedArray.getInt(attr, 0);
            } else if (attr == R.styleable.DownloadProgressBar_rectRadius) {
                //进度条的圆角
                mRadius = typedArray.getDimensionPixelSize(attr, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()));
            }
        }
        // The TypedArray returns to a shared pool here and must not be read afterwards.
        typedArray.recycle();
    }

    public int getCurrentProgress() {
        return mCurrentProgress;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //进度对应的宽度，四舍五入
        int progress = (int) (mProgressWidth * (mCurrentProgress * 1.0f / mMaxProgress) + 0.5f);

        if (downloadStatus == PROGRESS_STATUS_DOWNLOADED){
            progress = mProgressWidth;
        }

        //画背景矩形
        //new Xfermode模型PorterDuffXfermode后，要Xfermode保存图层
        canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG);
        mBgPaint.setColor(mBgColor);
        bgrect.set(0, 0, mProgressWidth, mProgressHeight);
        //第二和第三个参数是x和y方向上的圆角
        canvas.drawRoundRect(bgrect, mProgressHeight / 2, mProgressHeight / 2, mBgPaint);

        //draw progress bar
        mProgressPaint.setColor(mStartColor);
        mProgressPaint.setXfermode(xfermode);
        if (downloadStatus == PROGRESS_STATUS_DOWNLOADED){
            rect.set(0, 0, progress, mProgressHeight);
        }else {
            // The strip always spans the full width and slides in from the left. At progress 111
            // of 300 it runs from -189 to 111, and the part below 0 falls off the canvas.
            rect.set(progress-(mProgressWidth), 0, progress, mProgressHeight);
        }
        canvas.drawRect(rect, mProgressPaint);
        //恢复Xfermode
        mProgressPaint.setXfermode(null);
        if (NotNull.isNotNull(mContent)){
            //文本显示颜色
            mTextPaint.setColor(mTextColor);
            mTextPaint.getTextBounds(mContent, 0, mContent.length(), mBounds);
            // With Align.CENTER, x is the middle of the text rather than its left edge.
            float centerx = mProgressWidth / 2;
            // The baseline sits half the text's bounding height below the vertical middle, which
            // roughly centers the glyphs.
            canvas.drawText(mContent, centerx, mProgressHeight/2 + mBounds.height()/2, mTextPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measured size becomes the drawing size before the first onDraw.
        mProgressWidth = getMeasuredWidth();
        mProgressHeight = getMeasuredHeight();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mProgressWidth = w;
        mProgressHeight = h;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The listener fires once per press, on the first finger down.
        if (event.getAction() == MotionEvent.ACTION_DOWN){
            if (progressListener != null){
                progressListener.onProgressClick();
            }
        }
        // Returning false means the view does not take the gesture, so no MOVE or UP events reach
        // it.
        return false;
    }

    public void setContent(String content) {
        mContent = content;
        postInvalidate();
    }

    public void setCurrentProgress(int currentProgress) {
        mCurrentProgress = currentProgress;
        postInvalidate();
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
        postInvalidate();
    }

    public void setProgressListener(DownloadProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * The color is not redrawn here. onDraw reapplies the stored colors, so the change shows at
     * the next redraw.
     */
    public void setTextColor(int textColor) {
        mTextColor = textColor;
    }

    public void setmBgColor(int mBgColor) {
        this.mBgColor = mBgColor;
    }

    public void setmEndColor(int mEndColor) {
        this.mEndColor = mEndColor;
    }

    public void setmStartColor(int mStartColor) {
        this.mStartColor = mStartColor;
    }

    public interface DownloadProgressListener{
        void onProgressClick();
    }
}
