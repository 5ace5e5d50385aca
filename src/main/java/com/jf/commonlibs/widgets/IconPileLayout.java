/*
 * Places children in a single top-aligned row in which each child after the first moves left by a
 * third of its own width, so it overlaps the one before it. Later children are drawn on top, and
 * the measured width adds two thirds of each child after the first.
 */
package com.jf.commonlibs.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 头像堆叠：子 View 横向排成一行，后一个压住前一个的三分之一
 */
public class IconPileLayout extends ViewGroup {

    public IconPileLayout(Context context) {
        super(context);
    }

    public IconPileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // For example, three 90px children measure 90 + 60 + 60 = 210 px before padding.
            width += i == 0 ? child.getMeasuredWidth() : child.getMeasuredWidth() * 2 / 3;
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (i > 0) {
                // Moving back by a third of this child's width makes it cover the last third of
                // the previous child when their widths match.
                left -= child.getMeasuredWidth() / 3;
            }
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }
}
