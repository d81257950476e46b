/*
 * Stand-in for XPopup's BottomListPopupView (com.lxj.xpopup, not served): an optional title over a
 * list of text items at the bottom of the screen; a tap reports the item to selectListener and
 * dismisses the popup.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class BottomListPopupView extends BottomPopupView {
    public CharSequence title;
    public String[] data;
    public int[] iconIds;
    public OnSelectListener selectListener;
    public int checkedPosition = -1;

    /**
     * Both layout ids are ignored: the list is always built in code, while the library inflates
     * the given layouts when they are nonzero.
     */
    public BottomListPopupView(Context context, int bindLayoutId, int bindItemLayoutId) {
        super(context);
    }

    public BottomListPopupView setStringData(CharSequence title, String[] data, int[] iconIds) {
        this.title = title;
        this.data = data;
        this.iconIds = iconIds;
        return this;
    }

    public BottomListPopupView setCheckedPosition(int position) {
        this.checkedPosition = position;
        return this;
    }

    public BottomListPopupView setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        // No layout is given, and createContent() is overridden so that nothing is inflated from
        // this 0.
        return 0;
    }

    @Override
    protected View createContent() {
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        if (!TextUtils.isEmpty(title)) {
            list.addView(row(title, Color.GRAY, null));
        }
        for (int i = 0; data != null && i < data.length; i++) {
            final int position = i;
            TextView item = row(data[i], i == checkedPosition ? Color.rgb(0x21, 0x96, 0xF3) : Color.BLACK, v -> {
                if (selectListener != null) {
                    selectListener.onSelect(position, data[position]);
                }
                if (Boolean.TRUE.equals(popupInfo.autoDismiss)) {
                    dismiss();
                }
            });
            if (iconIds != null && i < iconIds.length && iconIds[i] != 0) {
                item.setCompoundDrawablesRelativeWithIntrinsicBounds(iconIds[i], 0, 0, 0);
            }
            list.addView(item);
        }
        return list;
    }

    private TextView row(CharSequence text, int color, View.OnClickListener click) {
        TextView tv = new TextView(getContext());
        int pad = (int) (14 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(color);
        tv.setText(text);
        if (click != null) {
            tv.setOnClickListener(click);
        }
        return tv;
    }
}
