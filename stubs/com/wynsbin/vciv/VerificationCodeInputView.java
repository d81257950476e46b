/*
 * Stand-in for VerificationCodeInputView (com.wynsbin.vciv, not served): a row of N digit boxes over
 * one hidden-looking EditText; each change reports onInput(), and once N digits are in it reports
 * onComplete(code).
 */
package com.wynsbin.vciv;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrano.sanaig.R;

public class VerificationCodeInputView extends RelativeLayout {
    public interface OnInputListener {
        void onComplete(String code);

        void onInput();
    }

    private final TextView[] boxes;
    private final EditText editText;
    private OnInputListener listener;

    public VerificationCodeInputView(Context context) {
        this(context, null);
    }

    public VerificationCodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VerificationCodeInputView);
        float dp = getResources().getDisplayMetrics().density;
        int number = a.getInt(R.styleable.VerificationCodeInputView_vciv_et_number, 4);
        int size = a.getDimensionPixelSize(R.styleable.VerificationCodeInputView_vciv_et_width, (int) (40 * dp));
        int height = a.getDimensionPixelSize(R.styleable.VerificationCodeInputView_vciv_et_height, size);
        int spacing = a.getDimensionPixelSize(R.styleable.VerificationCodeInputView_vciv_et_spacing, (int) (12 * dp));
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        boxes = new TextView[number];
        for (int i = 0; i < number; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(a.getColor(R.styleable.VerificationCodeInputView_vciv_et_text_color, Color.BLACK));
            box.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.VerificationCodeInputView_vciv_et_text_size, 20 * dp));
            Drawable bg = a.getDrawable(R.styleable.VerificationCodeInputView_vciv_et_background);
            if (bg == null) {
                GradientDrawable frame = new GradientDrawable();
                frame.setStroke((int) dp, Color.LTGRAY);
                frame.setCornerRadius(4 * dp);
                bg = frame;
            }
            box.setBackground(bg);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, height);
            lp.leftMargin = i == 0 ? 0 : spacing;
            row.addView(box, lp);
            boxes[i] = box;
        }
        a.recycle();
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText = new EditText(context);
        editText.setBackground(null);
        editText.setTextColor(Color.TRANSPARENT);
        // No cursor is shown here, while the library draws one in the box being filled, styled by
        // its vciv_et_cursor attributes.
        editText.setCursorVisible(false);
        // Input is always digits shown in plain form, because the library's vciv_et_inputType
        // attribute for text and password input is not read here.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(number)});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < boxes.length; i++) {
                    boxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                if (listener != null) {
                    if (s.length() == boxes.length) {
                        listener.onComplete(s.toString());
                    } else {
                        listener.onInput();
                    }
                }
            }
        });
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(editText, lp);
    }

    public void setOnInputListener(OnInputListener listener) {
        this.listener = listener;
    }

    public void clearCode() {
        editText.setText("");
    }
}
