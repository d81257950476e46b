// Stand-in for the NIM UIKit (com.netease.nim.uikit, not published): on the in-memory IM of com.netease.nimlib.
package com.netease.nim.uikit.business.session.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.business.session.module.list.MsgAdapter;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import app.session.viewholder.listener.ResendClickListener;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * One message row: the sender's avatar, the content (in a bubble unless the holder says not), and a
 * "!" to resend a failed message. Received rows sit at the start, sent rows at the end.
 */
public abstract class MsgViewHolderBase {
    protected final BaseMultiItemFetchLoadAdapter adapter;
    protected Context context;
    public IMMessage message;
    protected View view;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
    }

    protected abstract int getContentResId();

    protected abstract void inflateContentView();

    protected abstract void bindContentView();

    protected void onItemClick() {
    }

    protected boolean isShowBubble() {
        return true;
    }

    protected int leftBackground() {
        return 0;
    }

    protected int rightBackground() {
        return 0;
    }

    protected boolean isReceivedMessage() {
        return message.getDirect() == MsgDirectionEnum.In;
    }

    public MsgAdapter getMsgAdapter() {
        return (MsgAdapter) adapter;
    }

    protected final void setGravity(View target, int gravity) {
        ViewGroup.LayoutParams params = target.getLayoutParams();
        if (params instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) params).gravity = gravity;
        } else if (params instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) params).gravity = gravity;
        }
        target.setLayoutParams(params);
    }

    protected final <T extends View> T findViewById(int id) {
        return view.findViewById(id);
    }

    /** The content view from getContentResId(); holders without a layout build theirs here. */
    protected View createContentView(ViewGroup parent) {
        return LayoutInflater.from(context).inflate(getContentResId(), parent, false);
    }

    /** Builds the row for one message. */
    public View bind(Context ctx, IMMessage msg, ViewGroup parent) {
        // Each call builds a fresh row of avatar, bubble and "!" in code in this stub. In the
        // UIKit, holders are RecyclerView holders reused across messages.
        context = ctx;
        message = msg;
        boolean received = isReceivedMessage();
        LinearLayout row = new LinearLayout(ctx);
        row.setGravity((received ? Gravity.START : Gravity.END) | Gravity.CENTER_VERTICAL);
        int pad = ScreenUtil.dip2px(6);
        row.setPadding(pad, pad, pad, pad);
        view = row;

        HeadImageView avatar = new HeadImageView(ctx);
        avatar.loadBuddyAvatar(msg.getFromAccount());
        SessionEventListener listener = NimUIKitImpl.getSessionListener();
        if (listener != null) {
            avatar.setOnClickListener(v -> listener.onAvatarClicked(ctx, message));
            avatar.setOnLongClickListener(v -> {
                listener.onAvatarLongClicked(ctx, message);
                return true;
            });
        }
        int size = ScreenUtil.dip2px(40);

        FrameLayout bubble = new FrameLayout(ctx);
        if (isShowBubble()) {
            int res = received ? leftBackground() : rightBackground();
            if (res != 0) {
                bubble.setBackgroundResource(res);
            } else {
                GradientDrawable bg = new GradientDrawable();
                bg.setCornerRadius(ScreenUtil.dip2px(8));
                bg.setColor(received ? Color.WHITE : Color.rgb(0xC8, 0xE6, 0xFF));
                bubble.setBackground(bg);
            }
            bubble.setPadding(pad * 2, pad, pad * 2, pad);
        }
        bubble.addView(createContentView(bubble));
        bubble.setOnClickListener(v -> onItemClick());

        TextView failed = new TextView(ctx);
        failed.setText("!");
        failed.setTextColor(Color.RED);
        failed.setPadding(pad, 0, pad, 0);
        failed.setVisibility(msg.getStatus() == MsgStatusEnum.fail ? View.VISIBLE : View.GONE);
        failed.setOnClickListener(new ResendClickListener(this));

        LinearLayout.LayoutParams wrap = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        wrap.setMarginStart(pad);
        wrap.setMarginEnd(pad);
        if (received) {
            row.addView(avatar, size, size);
            row.addView(bubble, wrap);
        } else {
            row.addView(failed);
            row.addView(bubble, wrap);
            row.addView(avatar, size, size);
        }
        inflateContentView();
        bindContentView();
        return row;
    }
}
