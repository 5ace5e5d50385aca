/*
 * Draws one filled circle whose size and colour come from an index: the size cycles through 8, 11
 * and 14 dp by index % 3, and the colour cycles through COLORS by index % 4. For example, index 5
 * gives 14dp and COLORS[1].
 */
package com.jf.commonlibs.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.jf.commonlibs.utils.ScreenUtils;

/**
 * 一片飘落的花瓣：实心圆点，颜色和大小随序号变化
 */
public class FlowerView extends View {

    public static final int[] COLORS = {Color.parseColor("#FF4855"), Color.parseColor("#FFAC00"),
            Color.parseColor("#FFD700"), Color.parseColor("#FF7AA8")};

    public int size;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FlowerView(Context context, int index) {
        super(context);
        // % and * bind from left to right, so this is 8 + (index % 3) * 3 dp.
        size = ScreenUtils.dipToPixels(context, 8 + index % 3 * 3);
        paint.setColor(COLORS[index % COLORS.length]);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored; the same size value lets FlowerAnimation start the petal
        // just above the top edge.
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
    }
}
