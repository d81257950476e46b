/*
 * Stand-in for FancyButtons' FancyButton (mehdi.sakout.fancybuttons, not served): a clickable
 * rounded button with an optional icon beside its text, set up from the fb_* attrs in
 * res/values/attrs_uistubs.xml.
 */
package mehdi.sakout.fancybuttons;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrano.sanaig.R;

/**
 * Icon position drives the layout: values of 3 or more stack icon and label vertically, otherwise
 * side by side, and 1 or 3 put the icon before the label; an icon resource of 0 hides the icon,
 * here and in later setIconResource calls.
 */
public class FancyButton extends LinearLayout {
    private final TextView textView;
    private final ImageView iconView;

    public FancyButton(Context context) {
        this(context, null);
    }

    public FancyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setClickable(true);
        setFocusable(true);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FancyButtonsAttrs);
        float dp = getResources().getDisplayMetrics().density;
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(a.getColor(R.styleable.FancyButtonsAttrs_fb_defaultColor, Color.TRANSPARENT));
        bg.setCornerRadius(a.getDimension(R.styleable.FancyButtonsAttrs_fb_radius, 0));
        bg.setStroke(a.getDimensionPixelSize(R.styleable.FancyButtonsAttrs_fb_borderWidth, 0),
                a.getColor(R.styleable.FancyButtonsAttrs_fb_borderColor, Color.TRANSPARENT));
        setBackground(bg);
        int position = a.getInt(R.styleable.FancyButtonsAttrs_fb_iconPosition, 1);
        setOrientation(position >= 3 ? VERTICAL : HORIZONTAL);
        iconView = new ImageView(context);
        textView = new TextView(context);
        textView.setText(a.getString(R.styleable.FancyButtonsAttrs_fb_text));
        textView.setTextColor(a.getColor(R.styleable.FancyButtonsAttrs_fb_textColor, Color.WHITE));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.FancyButtonsAttrs_fb_textSize, 15 * dp));
        textView.setPadding((int) (4 * dp), 0, (int) (4 * dp), 0);
        setIconResource(a.getResourceId(R.styleable.FancyButtonsAttrs_fb_iconResource, 0));
        a.recycle();
        if (position == 1 || position == 3) {
            addView(iconView);
            addView(textView);
        } else {
            addView(textView);
            addView(iconView);
        }
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    public void setIconResource(int drawableRes) {
        iconView.setImageResource(drawableRes);
        iconView.setVisibility(drawableRes == 0 ? GONE : VISIBLE);
    }

    public TextView getTextViewObject() {
        return textView;
    }

    public ImageView getIconImageObject() {
        return iconView;
    }
}
