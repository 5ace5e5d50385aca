/*
 * Keeps a mask bitmap the size of the view, fills it with a colour and an optional tiled
 * watermark, and draws it over whatever lies beneath the view. Touches draw into the mask with a
 * CLEAR-mode paint, which leaves transparent holes, and on finger up the share of fully
 * transparent pixels is reported. The completed flag is shared by every path: once it is set, the
 * mask is no longer redrawn, touches are ignored and onCompleted is not called again. Colour and
 * watermark set before the first size change are only stored, and drawMask paints them once
 * maskCanvas exists.
 */
package com.jf.commonlibs.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 刮刮卡：遮罩（颜色 + 平铺水印图）盖在下面的内容上，手指划过处被擦除。
 * 每次抬手回调已擦除的百分比；全部擦除或调用 clear() 时回调 onCompleted（只一次）
 */
public class ScratchView extends View {

    public int maskColor = Color.parseColor("#C0C0C0");
    public Bitmap watermark;
    public Bitmap maskBitmap;
    public Canvas maskCanvas;
    /**
     * CLEAR mode sets every pixel it draws over to fully transparent, whatever colour the paint
     * has.
     */
    public Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float lastX;
    public float lastY;
    public boolean completed;
    public EraseStatusListener eraseStatusListener;

    public ScratchView(Context context) {
        super(context);
        init();
    }

    public ScratchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        // The default eraser width is 60 px until setEraserSize changes it.
        erasePaint.setStrokeWidth(60);
    }

    public void setMaskColor(int color) {
        maskColor = color;
        // drawMask refills the whole mask, so changing the colour after scratching covers the
        // erased areas again.
        drawMask();
    }

    /**
     * @param size 擦除笔宽（像素）
     */
    public void setEraserSize(int size) {
        erasePaint.setStrokeWidth(size);
    }

    public void setWatermark(int resId) {
        watermark = BitmapFactory.decodeResource(getResources(), resId);
        drawMask();
    }

    public void setEraseStatusListener(EraseStatusListener listener) {
        eraseStatusListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            // A size change creates a new bitmap, so earlier scratches are lost and the mask is
            // drawn again in full, unless the view has already completed.
            maskBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            maskCanvas = new Canvas(maskBitmap);
            if (completed) {
                // A completed view stays fully clear after a resize.
                maskBitmap.eraseColor(Color.TRANSPARENT);
            } else {
                drawMask();
            }
        }
    }

    /**
     * 重画整块遮罩：先铺颜色，再平铺水印
     */
    private void drawMask() {
        // There is no canvas before the first onSizeChanged with a non-zero size, and a completed
        // mask is never refilled.
        if (maskCanvas == null || completed) {
            return;
        }
        // eraseColor replaces every pixel, alpha included, which removes all earlier scratches.
        maskBitmap.eraseColor(maskColor);
        if (watermark != null) {
            Paint paint = new Paint();
            // REPEAT tiles the watermark in both directions from the top-left, drawn over the
            // colour with normal blending, so transparent parts of the watermark show the colour
            // underneath.
            paint.setShader(new BitmapShader(watermark, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
            maskCanvas.drawRect(0, 0, maskBitmap.getWidth(), maskBitmap.getHeight(), paint);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (maskBitmap != null) {
            canvas.drawBitmap(maskBitmap, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // After completion, or before a mask exists, the view stops consuming touches.
        if (completed || maskCanvas == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                // 点一下也擦掉一个点
                maskCanvas.drawPoint(x, y, erasePaint);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                // Joining the last point to the current one fills the gap between move events,
                // which would otherwise leave separate dots.
                maskCanvas.drawLine(lastX, lastY, x, y, erasePaint);
                lastX = x;
                lastY = y;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // The count runs only on finger up, because it reads every pixel of the mask.
                reportProgress();
                break;
        }
        // Returning true claims the gesture, so the later MOVE and UP events are delivered here.
        return true;
    }

    /**
     * 统计遮罩中已透明的像素占比并回调
     */
    private void reportProgress() {
        int width = maskBitmap.getWidth();
        int height = maskBitmap.getHeight();
        // One int is used per pixel; for example, a 300x200 view reads 60000 values.
        int[] pixels = new int[width * height];
        maskBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int erased = 0;
        for (int pixel : pixels) {
            // Only pixels with alpha exactly 0 count, so the partly transparent anti-aliased edges
            // of strokes are not counted as erased.
            if (Color.alpha(pixel) == 0) {
                erased++;
            }
        }
        // Casting to long before multiplying keeps erased * 100 from overflowing int on large
        // bitmaps. The division rounds down, so 99.9% reports 99, and 100 is reached only when
        // every pixel is clear.
        int percent = (int) ((long) erased * 100 / pixels.length);
        if (eraseStatusListener != null) {
            eraseStatusListener.onProgress(percent);
        }
        if (percent >= 100) {
            clear();
        }
    }

    /**
     * 擦除全部遮罩；第一次调用时回调 onCompleted
     */
    public void clear() {
        if (maskBitmap != null) {
            maskBitmap.eraseColor(Color.TRANSPARENT);
            invalidate();
        }
        // The flag makes onCompleted fire only on the first call, whether that comes from
        // scratching or from calling clear directly.
        if (!completed) {
            completed = true;
            if (eraseStatusListener != null) {
                eraseStatusListener.onCompleted(this);
            }
        }
    }

    public interface EraseStatusListener {
        /**
         * @param percent 已擦除的百分比 0-100
         */
        void onProgress(int percent);

        /**
         * Receives this ScratchView.
         */
        void onCompleted(View view);
    }
}
