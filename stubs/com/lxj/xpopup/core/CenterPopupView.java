/*
 * Stand-in for XPopup's CenterPopupView (com.lxj.xpopup, not served): the content sits centered
 * on the dimmed layer, with a white rounded background as the library gives it.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public abstract class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected void addContent(View content) {
        float density = getResources().getDisplayMetrics().density;
        FrameLayout card = new FrameLayout(getContext());
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(12 * density);
        card.setBackground(bg);
        card.setClickable(true);
        card.addView(content);
        LayoutParams lp = new LayoutParams((int) (getResources().getDisplayMetrics().widthPixels * 0.8f),
                LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        addView(card, lp);
    }
}
