/*
 * A TextView that paints an optional icon, from the iconSrc attribute, at its left edge, scaled to
 * the text size and centered vertically. getCompoundPaddingLeft widens the left padding by the
 * scaled icon width plus 2px, so the text is laid out beside the icon. onDraw paints the icon
 * before the normal text, and without an icon the view behaves as a plain TextView.
 */
package com.jf.commonlibs.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

import com.jf.commonlibs.R;

/**
 * 功能描述：图文混排
 */
@SuppressLint("AppCompatCustomView")
public class TextViewImage extends TextView {
    public Bitmap bitmap;

    /**
     * Reads no attributes, so bitmap stays null unless the public field is set.
     */
    public TextViewImage(Context context) {
        super(context);
    }

    public TextViewImage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextViewImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.icon_textview, defStyleAttr, 0);
        int iconValue = typedArray.getResourceId(R.styleable.icon_textview_iconSrc, 0);
        // A resource id of 0 means the attribute was not given.
        if (iconValue > 0) {
            bitmap = BitmapFactory.decodeResource(this.getResources(), iconValue);
        }

        typedArray.recycle();
    }

    public void RectBitmap(Canvas canvas) {
        if (bitmap == null) return;
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Rect newRect = new Rect();
        newRect.left = 0;
        // The icon gets the text size as height and keeps its aspect ratio. Example: measured
        // height 60, text size 40 and a 100 by 50 bitmap give top 11, bottom 51 and right 80.
        newRect.top = (int) (this.getMeasuredHeight() - this.getTextSize()) / 2 + 1;
        newRect.right = (int) (this.getTextSize() * ((float) bitmap.getWidth() / bitmap.getHeight()));
        newRect.bottom = (int) (newRect.top + this.getTextSize());

        canvas.drawBitmap(this.bitmap, rect, newRect, this.getPaint());
        // The icon plus 2px is reserved by getCompoundPaddingLeft, so only the vertical nudge is applied here.
        canvas.translate(0, (float) 0.5);
    }

    @Override
    public int getCompoundPaddingLeft() {
        int padding = super.getCompoundPaddingLeft();
        if (bitmap == null) return padding;
        // Must match the icon width computed in RectBitmap, otherwise the text and icon overlap or
        // leave a gap.
        return padding + (int) (this.getTextSize() * ((float) bitmap.getWidth() / bitmap.getHeight())) + 2;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The icon is drawn first, and the half-pixel translate applied after it shifts only the
        // text that super draws.
        this.RectBitmap(canvas);
        super.onDraw(canvas);
    }
}
