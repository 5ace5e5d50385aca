/*
 * Reserves space under each list item and paints a line into it, including under the last item.
 */
package app.task.dialog;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A one-pixel light grey line under every list item.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * The height is in pixels, not dp, so the line is one physical pixel at any density.
     */
    private static final int HEIGHT = 1;

    private final Paint paint = new Paint();

    public DividerItemDecoration() {
        paint.setColor(Color.parseColor("#EEEEEE"));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, HEIGHT);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The lines span the list's width inside its horizontal padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Each line is drawn from the child's bottom edge into the gap that getItemOffsets
            // reserved, before the items themselves are drawn.
            int top = child.getBottom();
            c.drawRect(left, top, right, top + HEIGHT, paint);
        }
    }
}
