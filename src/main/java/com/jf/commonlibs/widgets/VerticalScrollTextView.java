/*
 * Cycles a list of strings through a TextSwitcher. A task on a main-thread handler shows the next
 * string and then reposts itself after textStillTime, while the switcher's animations slide the
 * new text up from below as the old one leaves upward. currentId counts the items shown so far;
 * its remainder by the list size gives both the string on screen and the index passed to the click
 * listener. startAutoScroll posts that task and stopAutoScroll removes it.
 */
package com.jf.commonlibs.widgets;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖向轮播文字：每条文字停留 textStillTime 后向上滚出，下一条从下方滚入，循环播放
 */
public class VerticalScrollTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    public List<String> textList = new ArrayList<>();
    public int currentId = -1;
    public long textStillTime = 3000;
    public OnItemClickListener onItemClickListener;
    public Handler handler = new Handler(Looper.getMainLooper());

    public Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            // With an empty list nothing is shown, but the task still reposts itself and so picks
            // up a list that is set later. For a list of 3 items, currentId 4 shows item 1.
            if (textList.size() > 0) {
                currentId++;
                setText(textList.get(currentId % textList.size()));
            }
            handler.postDelayed(this, textStillTime);
        }
    };

    public VerticalScrollTextView(Context context) {
        super(context);
        setFactory(this);
    }

    public VerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(this);
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored before the first text is shown and after setTextList, since
                // in both cases currentId is -1.
                if (onItemClickListener != null && textList.size() > 0 && currentId >= 0) {
                    onItemClickListener.onItemClick(currentId % textList.size());
                }
            }
        });
        return textView;
    }

    public void setTextList(List<String> list) {
        textList.clear();
        textList.addAll(list);
        // Resetting to -1 makes the next tick show item 0.
        currentId = -1;
    }

    /**
     * @param animTime 滚入、滚出动画时长（毫秒）
     */
    public void setAnimTime(long animTime) {
        // Measured against the view's own height, the new text moves from one full height below
        // into place and the old text moves from its place to one height above, both over
        // animTime.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(animTime);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(animTime);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void setMaxLines(int maxLines) {
        // Only the TextViews the factory has already created are changed; setFactory gives the
        // switcher its two views.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setMaxLines(maxLines);
        }
    }

    /**
     * @param textStillTime 每条文字停留的时长（毫秒）
     */
    public void setTextStillTime(long textStillTime) {
        this.textStillTime = textStillTime;
    }

    /**
     * @param textSize  文字大小（sp）
     * @param padding   内边距（像素）
     * @param textColor 文字颜色
     */
    public void setTextStyle(float textSize, int padding, int textColor) {
        // Applies to both existing TextViews. The padding is in pixels on all four sides and the
        // size is in sp.
        for (int i = 0; i < getChildCount(); i++) {
            TextView textView = (TextView) getChildAt(i);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            textView.setPadding(padding, padding, padding, padding);
            textView.setTextColor(textColor);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void startAutoScroll() {
        // Runs the first tick at once rather than waiting for textStillTime.
        handler.post(scrollTask);
    }

    public void stopAutoScroll() {
        // Removes the pending tick, which stops the cycle while the text on screen stays.
        handler.removeCallbacks(scrollTask);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
