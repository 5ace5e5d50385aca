/*
 * Lays out children from left to right and starts a new line when the next child, margins
 * included, would pass the inner width. Lines stack downward, and each line is as tall as its
 * tallest child. onMeasure and onLayout each apply the same wrapping rule, so a change to one must
 * be made to the other or the measured height will not match the rows that are placed. setAdapter
 * rebuilds all children from a list through an ItemView callback, and ViewHolder caches view
 * lookups for each child.
 */
package com.jf.commonlibs.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * 流式布局：子 View 从左到右排列，一行放不下就换行。setAlignByCenter(1) 时每行居中
 */
public class FlowLayout extends ViewGroup {

    /**
     * Only the value 1 centres the rows; any other value keeps them left-aligned.
     */
    public int alignByCenter;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAlignByCenter(int alignByCenter) {
        this.alignByCenter = alignByCenter;
        // The row offsets are computed in onLayout, so a new layout pass is needed for the change
        // to show.
        requestLayout();
    }

    /**
     * 每个数据项用 layoutRes 生成一个子 View，由 itemView 填充
     */
    public <T> void setAdapter(List<T> list, int layoutRes, ItemView<T> itemView) {
        // Existing children are removed first, so a second call rebuilds the list rather than
        // appending to it.
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < list.size(); i++) {
            // Inflating against this parent without attaching it turns the item root's layout
            // attributes into MarginLayoutParams through generateLayoutParams, so margins set in
            // the item layout are kept.
            View view = inflater.inflate(layoutRes, this, false);
            itemView.getCover(list.get(i), new ViewHolder(view), view, i);
            addView(view);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit every line can grow without bound, so all children stay on a single
        // line.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // measureChildWithMargins needs MarginLayoutParams, which the generate and check
            // overrides below ensure every child has.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The lineWidth > 0 test lets a child wider than the line sit alone on its own line
            // instead of leaving an empty line. For example, a max of 300 with children of 120,
            // 120 and 100: the total reaches 240, then 340 > 300, so the third child starts line
            // two.
            if (lineWidth > 0 && lineWidth + cw > maxLineWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += cw;
            lineHeight = Math.max(lineHeight, ch);
        }
        // The last line never reaches the wrap branch, so its width and height are added here.
        usedWidth = Math.max(usedWidth, lineWidth);
        height += lineHeight;
        // EXACTLY takes the parent's width; otherwise the width is the widest line plus padding,
        // capped at the given size under AT_MOST.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : usedWidth + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The row width comes from the final bounds, which match the width that onMeasure wrapped
        // against when the measured size was kept.
        int maxLineWidth = r - l - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        int start = 0;
        while (start < getChildCount()) {
            // 先确定一行放哪些子 View
            int end = start;
            int lineWidth = 0;
            int lineHeight = 0;
            while (end < getChildCount()) {
                View child = getChildAt(end);
                if (child.getVisibility() != GONE) {
                    MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                    int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                    if (lineWidth > 0 && lineWidth + cw > maxLineWidth) {
                        break;
                    }
                    lineWidth += cw;
                    lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
                }
                end++;
            }
            int left = getPaddingLeft();
            if (alignByCenter == 1) {
                // Half the free space goes on the left; for example, a maxLineWidth of 300 and a
                // row of 240 shift the row right by 30.
                left += (maxLineWidth - lineWidth) / 2;
            }
            for (int i = start; i < end; i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                // The left and top margins offset the child inside the space it was given, and the
                // full margin width moves the next child along.
                int cl = left + lp.leftMargin;
                int ct = top + lp.topMargin;
                child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            // The next row starts below the tallest child of this row, margins included.
            top += lineHeight;
            start = end;
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children inflated from XML get margin-aware params, so layout_margin attributes take
        // effect.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        // Params passed in without margins are wrapped so the casts to MarginLayoutParams hold.
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    /**
     * 填充每个子 View
     */
    public interface ItemView<T> {
        /**
         * Called once for each list item, with its index, before that item's view is added to the
         * layout.
         */
        void getCover(T item, ViewHolder holder, View itemView, int position);
    }

    public static class ViewHolder {
        public View itemView;
        /**
         * Lookups are cached by id; an id that is not found stores null, so it is searched for
         * again on the next call.
         */
        public SparseArray<View> views = new SparseArray<>();

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public View getView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return view;
        }

        /**
         * The view with this id must be a TextView, or the cast throws.
         */
        public void setText(int id, String text) {
            ((TextView) getView(id)).setText(text);
        }
    }
}
