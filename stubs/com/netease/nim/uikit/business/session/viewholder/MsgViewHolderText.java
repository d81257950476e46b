// Stand-in for the NIM UIKit (com.netease.nim.uikit, not published): on the in-memory IM of com.netease.nimlib.
package com.netease.nim.uikit.business.session.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/** A text bubble, with an image beside the text that subclasses may show. */
public class MsgViewHolderText extends MsgViewHolderBase {
    protected TextView bodyTextView;
    protected ImageView attachImageView;

    public MsgViewHolderText(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return 0;
    }

    @Override
    protected View createContentView(ViewGroup parent) {
        LinearLayout layout = new LinearLayout(context);
        bodyTextView = new TextView(context);
        bodyTextView.setTextSize(16);
        attachImageView = new ImageView(context);
        attachImageView.setVisibility(View.GONE);
        layout.addView(bodyTextView);
        layout.addView(attachImageView);
        return layout;
    }

    @Override
    protected void inflateContentView() {
    }

    @Override
    protected void bindContentView() {
        bodyTextView.setText(getDisplayText());
    }

    protected String getDisplayText() {
        return message.getContent();
    }
}
