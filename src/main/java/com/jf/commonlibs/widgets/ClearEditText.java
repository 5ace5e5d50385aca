/*
 * Shows a clear button as the right compound drawable of an EditText and empties the text when a
 * tap is released over it. Focus changes and text changes both decide whether the icon shows, and
 * they share the hasFocus field so that text edits only change the icon while the field has focus.
 * The drawable is kept in clearDrawable so it can be put back after it has been hidden.
 */
package com.jf.commonlibs.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.jf.commonlibs.utils.ScreenUtils;

/**
 * 带清除按钮的输入框：有焦点且有内容时右侧显示清除按钮，点击清空内容
 */
public class ClearEditText extends EditText implements View.OnFocusChangeListener, TextWatcher {

    public Drawable clearDrawable;
    public boolean hasFocus;

    public ClearEditText(Context context) {
        super(context);
        init(context);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // 布局里给了右侧图标就用它，否则用一个灰色圆点
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(Color.parseColor("#BBBBBB"));
            clearDrawable = dot;
        }
        // setCompoundDrawables draws a drawable within its own bounds and the oval has no
        // intrinsic size, so the bounds must be set here for the icon to be visible.
        int size = ScreenUtils.dipToPixels(context, 16);
        clearDrawable.setBounds(0, 0, size, size);
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    public void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A non-null right drawable means the icon is currently shown, so taps are ignored while
        // it is hidden.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            int right = getWidth() - getPaddingRight();
            // The hit area is the icon's width ending at the inner edge of the right padding; for
            // example, width 300, right padding 20 and a 48px icon accept x from 232 to 280.
            if (event.getX() >= right - clearDrawable.getBounds().width() && event.getX() <= right) {
                // Clearing the text fires onTextChanged, which hides the icon while the field has
                // focus.
                setText("");
            }
        }
        // The event is always passed on so that normal cursor placement and focus handling still
        // run.
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        setClearIconVisible(hasFocus && length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Without focus the icon keeps its last state, so text set in code while the field is
        // unfocused does not show it.
        if (hasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
