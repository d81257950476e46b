/*
 * Stand-in for CommonTitleBar (com.wuhenzhizao:titlebar, not served). A RelativeLayout with a left
 * button, text or custom view, a centre title or custom view and a right text, button or custom
 * view, set up from the attrs in res/values/attrs_titlebar.xml; clicks go to the listener with the
 * library's action codes.
 */
package com.wuhenzhizao.titlebar.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrano.sanaig.R;

/**
 * Only the left, centre and right parts and an optional bottom line are built from the attributes;
 * the library's search view, status bar filling and subtitle are not built here.
 */
public class CommonTitleBar extends RelativeLayout {
    public static final int ACTION_LEFT_TEXT = 1;
    public static final int ACTION_LEFT_BUTTON = 2;
    public static final int ACTION_RIGHT_TEXT = 3;
    public static final int ACTION_RIGHT_BUTTON = 4;
    public static final int ACTION_SEARCH = 5;
    public static final int ACTION_SEARCH_SUBMIT = 6;
    public static final int ACTION_SEARCH_VOICE = 7;
    public static final int ACTION_SEARCH_DELETE = 8;
    public static final int ACTION_CENTER_TEXT = 9;

    private static final int TYPE_TEXT = 1, TYPE_BUTTON = 2, TYPE_CUSTOM = 3;

    public interface OnTitleBarListener {
        void onClicked(View v, int action, String extra);
    }

    private OnTitleBarListener listener;
    private TextView leftTextView, rightTextView, centerTextView;
    private ImageButton leftImageButton, rightImageButton;
    private View leftCustomView, rightCustomView, centerCustomView;

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
        float dp = getResources().getDisplayMetrics().density;
        setBackgroundColor(a.getColor(R.styleable.CommonTitleBar_titleBarColor, Color.WHITE));
        setMinimumHeight(a.getDimensionPixelSize(R.styleable.CommonTitleBar_titleBarHeight, (int) (48 * dp)));
        int pad = (int) (12 * dp);

        int leftType = a.getInt(R.styleable.CommonTitleBar_leftType, TYPE_BUTTON);
        if (leftType == TYPE_TEXT) {
            leftTextView = text(a.getString(R.styleable.CommonTitleBar_leftText),
                    a.getColor(R.styleable.CommonTitleBar_leftTextColor, Color.DKGRAY),
                    a.getDimension(R.styleable.CommonTitleBar_leftTextSize, 16 * dp), pad, ACTION_LEFT_TEXT);
            place(leftTextView, ALIGN_PARENT_LEFT);
        } else if (leftType == TYPE_BUTTON) {
            leftImageButton = button(a.getResourceId(R.styleable.CommonTitleBar_leftImageResource, 0), pad, ACTION_LEFT_BUTTON);
            place(leftImageButton, ALIGN_PARENT_LEFT);
        } else if (leftType == TYPE_CUSTOM) {
            leftCustomView = custom(a.getResourceId(R.styleable.CommonTitleBar_leftCustomView, 0));
            place(leftCustomView, ALIGN_PARENT_LEFT);
        }

        int rightType = a.getInt(R.styleable.CommonTitleBar_rightType, 0);
        if (rightType == TYPE_TEXT) {
            rightTextView = text(a.getString(R.styleable.CommonTitleBar_rightText),
                    a.getColor(R.styleable.CommonTitleBar_rightTextColor, Color.DKGRAY),
                    a.getDimension(R.styleable.CommonTitleBar_rightTextSize, 16 * dp), pad, ACTION_RIGHT_TEXT);
            place(rightTextView, ALIGN_PARENT_RIGHT);
        } else if (rightType == TYPE_BUTTON) {
            rightImageButton = button(a.getResourceId(R.styleable.CommonTitleBar_rightImageResource, 0), pad, ACTION_RIGHT_BUTTON);
            place(rightImageButton, ALIGN_PARENT_RIGHT);
        } else if (rightType == TYPE_CUSTOM) {
            rightCustomView = custom(a.getResourceId(R.styleable.CommonTitleBar_rightCustomView, 0));
            place(rightCustomView, ALIGN_PARENT_RIGHT);
        }

        // A centerType of 2, which is the library's search view, adds no view here, so
        // ACTION_SEARCH through ACTION_SEARCH_DELETE are never reported.
        int centerType = a.getInt(R.styleable.CommonTitleBar_centerType, TYPE_TEXT);
        if (centerType == TYPE_TEXT) {
            centerTextView = text(a.getString(R.styleable.CommonTitleBar_centerText),
                    a.getColor(R.styleable.CommonTitleBar_centerTextColor, Color.BLACK),
                    a.getDimension(R.styleable.CommonTitleBar_centerTextSize, 18 * dp), 0, ACTION_CENTER_TEXT);
            centerTextView.setSingleLine(true);
            centerTextView.setEllipsize(TextUtils.TruncateAt.END);
            place(centerTextView, CENTER_IN_PARENT);
        } else if (centerType == TYPE_CUSTOM) {
            centerCustomView = custom(a.getResourceId(R.styleable.CommonTitleBar_centerCustomView, 0));
            place(centerCustomView, CENTER_IN_PARENT);
        }

        if (a.getBoolean(R.styleable.CommonTitleBar_showBottomLine, false)) {
            View line = new View(context);
            line.setBackgroundColor(a.getColor(R.styleable.CommonTitleBar_bottomLineColor, Color.LTGRAY));
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, (int) (0.5f * dp)));
            lp.addRule(ALIGN_PARENT_BOTTOM);
            addView(line, lp);
        }
        a.recycle();
    }

    private TextView text(String text, int color, float sizePx, int pad, int action) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(pad, 0, pad, 0);
        report(tv, action);
        return tv;
    }

    private ImageButton button(int imageRes, int pad, int action) {
        ImageButton b = new ImageButton(getContext());
        b.setBackground(null);
        b.setPadding(pad, 0, pad, 0);
        if (imageRes != 0) {
            b.setImageResource(imageRes);
        } else {
            b.setImageDrawable(new BackArrow(getResources().getDisplayMetrics().density));
        }
        report(b, action);
        return b;
    }

    private View custom(int layoutRes) {
        return layoutRes == 0 ? new View(getContext()) : LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
    }

    private void place(View v, int rule) {
        // Wrapped in height too: a match_parent child would stretch a wrap_content bar over the whole screen.
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(rule);
        if (rule != CENTER_IN_PARENT) {
            lp.addRule(CENTER_VERTICAL);
        }
        addView(v, lp);
    }

    private void report(View v, int action) {
        v.setOnClickListener(view -> {
            if (listener != null) {
                // The extra argument is always null here, while the library passes the search text
                // as extra for its search actions.
                listener.onClicked(view, action, null);
            }
        });
    }

    public void setListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    public TextView getLeftTextView() {
        return leftTextView;
    }

    public ImageButton getLeftImageButton() {
        return leftImageButton;
    }

    public View getLeftCustomView() {
        return leftCustomView;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public ImageButton getRightImageButton() {
        return rightImageButton;
    }

    public View getRightCustomView() {
        return rightCustomView;
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }

    public View getCenterCustomView() {
        return centerCustomView;
    }

    /** The default left button: a plain back chevron. */
    private static final class BackArrow extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float dp;

        BackArrow(float dp) {
            this.dp = dp;
            paint.setColor(Color.DKGRAY);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2 * dp);
        }

        @Override
        public void draw(Canvas canvas) {
            Path p = new Path();
            p.moveTo(14 * dp, 4 * dp);
            p.lineTo(6 * dp, 12 * dp);
            p.lineTo(14 * dp, 20 * dp);
            canvas.drawPath(p, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return (int) (24 * dp);
        }

        @Override
        public int getIntrinsicHeight() {
            return (int) (24 * dp);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
