/*
 * Draws a horizontal BMI scale: four equal coloured segments, a band-coloured marker over the
 * current value, a label under each segment and the boundary numbers above the joins. init reads
 * the band limits, range, colours and sizes from styled attributes, with defaults. onSizeChanged
 * stores the size, and onDraw lays everything out in proportion to it. Most setters call
 * invalidate, so a new value shows on the next draw.
 */
package com.jf.commonlibs.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.view.View;

import com.jf.commonlibs.R;

/**
 *
 * 自定义BMI显示图
 */
public class BMIView extends View {

    /**
     * One marker image per band, decoded once in init; onDraw picks the one that matches the band
     * of currVal.
     */
    public Bitmap fatBitmap, littleFatBitmap, nomalBitmap, thinBitmap;
    /**
     * onDraw clamps this field in place to minVal below and maxVal above, so the getter can return
     * the clamped value after a draw.
     */
    public float currVal;
    /**
     * Both stay 0 until onSizeChanged runs, and onDraw derives every coordinate from them.
     */
    public int width, height;// 控件宽度和高度

    public Paint mPaintImage;
    public Paint textPaint, linePaint;

    public Bitmap bitmapUp, bitmapDown;
    public float maxVal; // 最大值
    public float minVal; // 最小值
    public int leftColor, midColor, rightColor, normalTextColor, endColor;// 正常最小值--正常中间值---正常最大值
    public int lineWidth; // 线宽
    public int circleStokeWidth;// 大圈圈画笔宽度

    public String title;// 标题
    public float titleSize;// 标题大小
    public String normalText;// 正常文字

    public int smallCircleRadius;// 小圈半径
    public String nomalText;
    public String thinText;
    public String littleFatText;
    public String fatText;

    /**
     * Band limits: below minNormal is thin, [minNormal, middleNormal) is normal, [middleNormal,
     * maxNormal) is a little fat, and maxNormal and above is fat. Each band fills one quarter of
     * the width whatever its numeric span.
     */
    public float minNormal;
    public float middleNormal;
    public float maxNormal;
    public float normalTextSize;


    public BMIView(Context context) {
        super(context);
        init(context, null);
    }

    public BMIView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BMIView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        // With the one-argument constructor attrs is null, so every read below falls back to its
        // default; the array is recycled only after all reads.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BMIView);

        thinText = "偏瘦";
        nomalText = "理想";
        littleFatText = "偏胖";
        fatText = "肥胖";


        minNormal = a.getFloat(R.styleable.BMIView_minNormal, 18.5f);
        middleNormal = a.getFloat(R.styleable.BMIView_middleNormal, 24f);
        maxNormal = a.getFloat(R.styleable.BMIView_maxNormal, 28f);
        minVal = a.getFloat(R.styleable.BMIView_minVal, 0f);
        maxVal = a.getFloat(R.styleable.BMIView_maxVal, 30f);
        leftColor = a.getColor(R.styleable.BMIView_leftColor, Color.parseColor("#4FB8E2"));
        midColor = a.getColor(R.styleable.BMIView_midColor, Color.parseColor("#00C54B"));
        rightColor = a.getColor(R.styleable.BMIView_rightColor, Color.parseColor("#FFAC00"));
        endColor = a.getColor(R.styleable.BMIView_lastColor, Color.parseColor("#FF4855"));
        normalTextColor = a.getColor(R.styleable.BMIView_normalTextColor, Color.GRAY);
        // The default of 14 is used as a raw pixel value, with no density scaling.
        lineWidth = (int) a.getDimension(R.styleable.BMIView_lineWidths, 14);

        normalTextSize = a.getDimension(R.styleable.BMIView_normalTextSize, 44);
        // The default of 200 is far above the default maxVal of 30, so a first draw clamps it to
        // 30 and puts the marker at the right end of the scale.
        currVal = a.getFloat(R.styleable.BMIView_currentVal, 200);
        a.recycle();

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.GRAY);

        textPaint.setStyle(Paint.Style.FILL);
        // titleSize is still 0 here, but onDraw sets the size to normalTextSize before it draws
        // any text.
        textPaint.setTextSize(titleSize);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(leftColor);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(lineWidth);


        thinBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.jf_lanse);

        nomalBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.jf_lvse);
        littleFatBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.jf_huangse);
        fatBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.jf_hongse);

        if (mPaintImage == null)
            mPaintImage = new Paint();
    }

    /**
     * 给一个Bitmap上颜色
     *
     * @param sourceBitmap 要上色的Bitmap对象
     * @param color        要上的颜色
     * @return
     */
    private Bitmap tintBitmap(Bitmap sourceBitmap, int color) {
        if (null == sourceBitmap) {
            return null;
        }

        // A blank copy of the same size and config is drawn with SRC_IN, so the source alpha shape
        // is kept and each visible pixel takes the given colour; a null source returns null.
        Bitmap resultBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());
        Canvas canvas = new Canvas(resultBitmap);
        Paint paint = new Paint();

        PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
        paint.setColorFilter(colorFilter);
        canvas.drawBitmap(sourceBitmap, 0, 0, paint);

        return resultBitmap;
    }

    public Bitmap getBitmapDown() {
        return bitmapDown;
    }

    public Bitmap getBitmapUp() {
        return bitmapUp;
    }

    public int getCircleStokeWidth() {
        return circleStokeWidth;
    }

    public float getCurrVal() {
        return currVal;
    }

    public int getLeftColor() {
        return leftColor;
    }

    public int getLineWidth() {
        return lineWidth;
    }

    public float getMaxNormal() {
        return maxNormal;
    }

    public float getMaxVal() {
        return maxVal;
    }

    public int getMidColor() {
        return midColor;
    }

    public float getMiddleNormal() {
        return middleNormal;
    }

    public float getMinNormal() {
        return minNormal;
    }

    public float getMinVal() {
        return minVal;
    }

    public String getNormalText() {
        return normalText;
    }

    public int getNormalTextColor() {
        return normalTextColor;
    }

    public float getNormalTextSize() {
        return normalTextSize;
    }

    public int getRightColor() {
        return rightColor;
    }

    public int getSmallCircleRadius() {
        return smallCircleRadius;
    }

    public String getTitle() {
        return title;
    }

    public float getTitleSize() {
        return titleSize;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The bar sits at offset + height/3, two thirds down the view; with height 300 that is y =
        // 200.
        int offset = height / 3;

        // Integer division drops the remainder, so with width 403 each segment is 100 px wide and
        // the bar ends at 400.
        int xaxisWidth = width / 4;

        linePaint.setColor(leftColor);
        canvas.drawLine(0, offset + height / 3, xaxisWidth, offset + height / 3, linePaint);

        linePaint.setColor(midColor);
        canvas.drawLine(xaxisWidth, offset + height / 3, xaxisWidth + xaxisWidth, offset + height / 3, linePaint);

        linePaint.setColor(rightColor);
        canvas.drawLine(xaxisWidth + xaxisWidth, offset + height / 3, xaxisWidth + xaxisWidth + xaxisWidth, offset + height / 3, linePaint);

        linePaint.setColor(endColor);
        canvas.drawLine(xaxisWidth + xaxisWidth + xaxisWidth, offset + height / 3, xaxisWidth + xaxisWidth + xaxisWidth + xaxisWidth, offset + height / 3, linePaint);

        // 指示图标位置都按偏瘦图标的尺寸对齐
        if (currVal < minNormal) {
            if (currVal < minVal) {
                currVal = minVal;
            }
            // The thin band scales from zero, not from minVal: with minNormal 18.5 and width 400,
            // a value of 9.25 gives 0.5 × 100 = 50.
            int left = (int) ((double) currVal / minNormal * width / 4.0);

            // The stroke is centred on the bar line, so this is its top edge; the marker is drawn
            // with its centre at left and its lower third overlapping the bar.
            int indicatorTop = offset + height / 3 - lineWidth / 2;

            canvas.drawBitmap(thinBitmap, left - thinBitmap.getWidth() / 2, indicatorTop - thinBitmap.getHeight() * 2 / 3, mPaintImage);
        } else if (currVal >= minNormal && currVal < middleNormal) {
            // A value exactly on a band edge belongs to the higher band, as in AHBMIActivity.
            // Example: 21.25 in 18.5–24 with width 400 gives 0.5*100+100 = 150.
            int left = (int) ((((currVal - minNormal) / (middleNormal - minNormal)) * (width / 4)) + width / 4);

            int indicatorTop = offset + height / 3 - lineWidth / 2;

            canvas.drawBitmap(nomalBitmap, left - thinBitmap.getWidth() / 2, indicatorTop - thinBitmap.getHeight() * 2 / 3, mPaintImage);

        } else if (currVal >= middleNormal && currVal < maxNormal) {
            // Example: 26 in the 24–28 band with width 400 gives 0.5 × 100 + 200 = 250.
            int left = (int) ((((currVal - middleNormal) / (maxNormal - middleNormal)) * (width / 4)) + width / 2);

            int indicatorTop = offset + height / 3 - lineWidth / 2;

            canvas.drawBitmap(littleFatBitmap, left - thinBitmap.getWidth() / 2, indicatorTop - thinBitmap.getHeight() * 2 / 3, mPaintImage);
        } else if (currVal >= maxNormal) {
            if (currVal > maxVal) {
                currVal = maxVal;
            }
            // Example: 29 in the 28–30 band with width 400 gives 300 + 0.5 × 100 = 350; a clamped
            // value of 30 lands at 400, the right edge.
            int left = width / 4 * 3 + (int) ((double) (currVal - maxNormal) / (maxVal - maxNormal) * width / 4.0);

            int indicatorTop = offset + height / 3 - lineWidth / 2;

            canvas.drawBitmap(fatBitmap, left - (thinBitmap.getWidth() / 2), indicatorTop - (thinBitmap.getHeight() * 2 / 3), mPaintImage);
        }


        textPaint.setTextSize(normalTextSize);
        textPaint.setColor(Color.parseColor("#333333"));
        // Label widths are measured so that each label is centred on its segment; with width 400
        // the centres fall at 50, 150, 250 and 350.
        float thinTextWidth = textPaint.measureText(thinText);

        float nomalTextWidth = textPaint.measureText(nomalText);
        float littleFatTextWidth = textPaint.measureText(littleFatText);
        float fatTextWidth = textPaint.measureText(fatText);

        // The label baseline sits below the bar by four line widths plus half the text size.
        canvas.drawText(thinText, width / 4 / 2 - thinTextWidth / 2, height / 3 + offset + lineWidth * 4 + normalTextSize / 2, textPaint);

        canvas.drawText(nomalText, width / 4 * 2 - width / 4 / 2 - nomalTextWidth / 2, height / 3 + offset + lineWidth * 4 + normalTextSize / 2, textPaint);

        canvas.drawText(littleFatText, width / 4 * 3 - width / 4 / 2 - littleFatTextWidth / 2, height / 3 + offset + lineWidth * 4 + normalTextSize / 2, textPaint);

        canvas.drawText(fatText, width - width / 4 / 2 - fatTextWidth / 2, height / 3 + offset + lineWidth * 4 + normalTextSize / 2, textPaint);

        // Boundary numbers are centred on the segment joins, with the baseline one text size above
        // the bar. minNormal prints as a float such as "18.5", while middleNormal and maxNormal
        // are cast to int, so a limit of 24.5 would show as "24".
        float length = textPaint.measureText(String.valueOf(minNormal));
        canvas.drawText(String.valueOf(minNormal), xaxisWidth - length / 2, offset + height / 3 - normalTextSize, textPaint);

        length = textPaint.measureText(String.valueOf((int) middleNormal));
        canvas.drawText(String.valueOf((int) middleNormal), xaxisWidth * 2 - length / 2, offset + height / 3 - normalTextSize, textPaint);

        length = textPaint.measureText(String.valueOf((int) maxNormal));
        canvas.drawText(String.valueOf((int) maxNormal), xaxisWidth * 3 - length / 2, offset + height / 3 - normalTextSize, textPaint);


    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Only stores the size; the next onDraw uses it.
        this.width = w;
        this.height = h;

    }

    public void setBitmapDown(Bitmap bitmapDown) {
        this.bitmapDown = bitmapDown;
    }

    public void setBitmapUp(Bitmap bitmapUp) {
        this.bitmapUp = bitmapUp;
    }


    public void setCircleStokeWidth(int circleStokeWidth) {
        this.circleStokeWidth = circleStokeWidth;
        invalidate();
    }

    public void setCurrVal(float currVal) {
        // Out-of-range values are accepted here and clamped only when the view is drawn.
        this.currVal = currVal;
        invalidate();
    }

    public void setLeftColor(int leftColor) {
        this.leftColor = leftColor;
        invalidate();
    }

    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    public void setMaxNormal(float maxNormal) {
        this.maxNormal = maxNormal;
        invalidate();
    }

    public void setMaxVal(float maxVal) {
        this.maxVal = maxVal;
        invalidate();
    }

    public void setMidColor(int midColor) {
        this.midColor = midColor;
        invalidate();
    }

    public void setMiddleNormal(float middleNormal) {
        this.middleNormal = middleNormal;
        invalidate();
    }

    public void setMinNormal(float minNormal) {
        this.minNormal = minNormal;
        invalidate();
    }

    public void setMinVal(float minVal) {
        this.minVal = minVal;
    }

    public void setNormalText(String normalText) {
        this.normalText = normalText;
        invalidate();
    }

    public void setNormalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
        invalidate();
    }

    public void setNormalTextSize(float normalTextSize) {
        this.normalTextSize = normalTextSize;
        invalidate();
    }

    public void setRightColor(int rightColor) {
        this.rightColor = rightColor;
        invalidate();
    }

    public void setSmallCircleRadius(int smallCircleRadius) {
        this.smallCircleRadius = smallCircleRadius;
        invalidate();
    }

    public void setTitle(String title) {
        this.title = title;
        invalidate();
    }

    public void setTitleSize(float titleSize) {
        this.titleSize = titleSize;
        invalidate();
    }
}
