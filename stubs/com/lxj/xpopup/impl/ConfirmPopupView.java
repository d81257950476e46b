/*
 * Stand-in for XPopup's ConfirmPopupView (com.lxj.xpopup, not served): a centred title, content and
 * cancel/confirm buttons. With bindLayoutId 0 the view is built in code; otherwise that layout is
 * used and its views with the ids tv_title, tv_content, tv_cancel and tv_confirm are filled in.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {
    public CharSequence title, content, hint, cancelText, confirmText;
    public OnCancelListener cancelListener;
    public OnConfirmListener confirmListener;
    public boolean isHideCancel = false;
    protected final int bindLayoutId;
    private TextView titleView, contentView, cancelView, confirmView;

    public ConfirmPopupView(Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    public ConfirmPopupView setTitleContent(CharSequence title, CharSequence content, CharSequence hint) {
        this.title = title;
        this.content = content;
        this.hint = hint;
        return this;
    }

    public ConfirmPopupView setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    @Override
    protected View createContent() {
        // With bindLayoutId 0 this stub builds the title, content and button views in code, and
        // getImplLayoutId returns 0. XPopup instead inflates its own built-in confirm layout.
        if (bindLayoutId != 0) {
            View root = LayoutInflater.from(getContext()).inflate(bindLayoutId, this, false);
            titleView = find(root, "tv_title");
            contentView = find(root, "tv_content");
            cancelView = find(root, "tv_cancel");
            confirmView = find(root, "tv_confirm");
            return root;
        }
        float dp = getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding((int) (20 * dp), (int) (20 * dp), (int) (20 * dp), (int) (8 * dp));
        box.addView(titleView = text(18, Color.BLACK));
        contentView = text(15, Color.DKGRAY);
        contentView.setPadding(0, (int) (12 * dp), 0, (int) (12 * dp));
        box.addView(contentView);
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setGravity(Gravity.END);
        buttons.addView(cancelView = text(15, Color.GRAY));
        buttons.addView(confirmView = text(15, Color.rgb(0x21, 0x96, 0xF3)));
        box.addView(buttons);
        return box;
    }

    private TextView text(int sp, int color) {
        TextView tv = new TextView(getContext());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    private TextView find(View root, String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        View v = id == 0 ? null : root.findViewById(id);
        return v instanceof TextView ? (TextView) v : null;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        if (titleView != null) {
            titleView.setText(title);
            titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        }
        if (contentView != null) {
            contentView.setText(content);
            contentView.setVisibility(TextUtils.isEmpty(content) ? GONE : VISIBLE);
        }
        if (cancelView != null) {
            cancelView.setText(TextUtils.isEmpty(cancelText) ? "取消" : cancelText);
            cancelView.setVisibility(isHideCancel ? GONE : VISIBLE);
            cancelView.setOnClickListener(v -> {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                dismiss();
            });
        }
        if (confirmView != null) {
            confirmView.setText(TextUtils.isEmpty(confirmText) ? "确定" : confirmText);
            confirmView.setOnClickListener(v -> {
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                if (Boolean.TRUE.equals(popupInfo.autoDismiss)) {
                    dismiss();
                }
            });
        }
    }
}
