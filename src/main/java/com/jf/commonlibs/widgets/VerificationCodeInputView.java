/*
 * Shows CODE_LENGTH framed boxes in a row and lays a transparent numeric EditText with no cursor
 * over them, so taps and typing go to that field. Every text change copies the field's characters
 * into the boxes, one per box, and then tells the listener: first through onInput and, once the
 * field holds CODE_LENGTH characters, through onComplete with the whole code. clearCode empties
 * the field, which runs the same path and blanks every box.
 */
package com.jf.commonlibs.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jf.commonlibs.utils.ScreenUtils;

/**
 * 短信验证码输入：一排方框逐个显示输入的数字。每次输入变化回调 onInput，
 * 输满 CODE_LENGTH 位时回调 onComplete(code)。输入由盖在方框上的透明输入框接收
 */
public class VerificationCodeInputView extends FrameLayout {

    /** 验证码位数 */
    public static final int CODE_LENGTH = 6;

    public TextView[] boxes = new TextView[CODE_LENGTH];
    public EditText editText;
    public OnInputListener onInputListener;

    public VerificationCodeInputView(Context context) {
        super(context);
        init(context);
    }

    public VerificationCodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Each box is 44 dp square with a side margin of an eighth of that size. At a density of
        // 2, a box is 88 px with 11 px on each side, so it takes 110 px of the row.
        int boxSize = ScreenUtils.dipToPixels(context, 44);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(22);
            box.setTextColor(Color.parseColor("#333333"));
            GradientDrawable frame = new GradientDrawable();
            frame.setStroke(ScreenUtils.dipToPixels(context, 1), Color.parseColor("#999999"));
            frame.setCornerRadius(ScreenUtils.dipToPixels(context, 4));
            box.setBackground(frame);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(boxSize, boxSize);
            lp.setMargins(boxSize / 8, 0, boxSize / 8, 0);
            row.addView(box, lp);
            boxes[i] = box;
        }
        // The row is added first and the input field last, so the field lies on top and receives
        // the touches.
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter caps the text at CODE_LENGTH characters, so a longer paste is cut and
        // the text never indexes past the boxes array.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        editText.setBackground(null);
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rewrites every box on each change, so deleting a digit blanks the trailing
                // boxes: with "123" the boxes read 1, 2, 3 and then three empty boxes.
                for (int i = 0; i < CODE_LENGTH; i++) {
                    boxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                if (onInputListener != null) {
                    onInputListener.onInput();
                    // onComplete fires on every change that leaves exactly CODE_LENGTH characters,
                    // and only when a listener is set.
                    if (s.length() == CODE_LENGTH) {
                        onInputListener.onComplete(s.toString());
                    }
                }
            }
        });
        addView(editText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setOnInputListener(OnInputListener listener) {
        onInputListener = listener;
    }

    /**
     * 清空已输入的验证码
     */
    public void clearCode() {
        editText.setText("");
    }

    public interface OnInputListener {
        void onInput();

        void onComplete(String code);
    }
}
