// Stand-in for the NIM UIKit (com.netease.nim.uikit, not published): on the in-memory IM of com.netease.nimlib.
package com.netease.nim.uikit.business.session.module.list;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import app.session.list.listener.MessageListTouchListener;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.custom.GiftAnimateControl;
import com.netease.nim.uikit.business.session.custom.GiftAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.opensource.svgaplayer.SVGAImageView;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The conversation's messages, each drawn by the view holder registered for its attachment, with the
 * gift animation over them: gifts not yet played are queued as they show up sent.
 */
public class MessageListPanelEx {
    private final P2PMessageActivity activity;
    private final MsgAdapter adapter;
    private final String sessionId;
    private final SessionTypeEnum sessionType;
    private final FrameLayout view;
    /**
     * Rows sit in a LinearLayout inside a ScrollView in this stub, and show() rebuilds every one
     * of them on each refresh. The UIKit panel instead lists messages in a RecyclerView driven by
     * the adapter.
     */
    private final ScrollView scroll;
    private final LinearLayout list;
    private final GiftAnimateControl giftAnimateControl;
    private final Set<String> queuedGifts = new HashSet<>();

    public MessageListPanelEx(P2PMessageActivity activity, MsgAdapter adapter, String sessionId, SessionTypeEnum sessionType) {
        this.activity = activity;
        this.adapter = adapter;
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        Context context = activity;
        view = new FrameLayout(context);
        scroll = new ScrollView(context);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        scroll.setOnTouchListener(new MessageListTouchListener(this));
        view.addView(scroll, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        SVGAImageView giftView = new SVGAImageView(context);
        giftView.setVisibility(View.GONE);
        view.addView(giftView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        giftAnimateControl = new GiftAnimateControl(context, giftView);
    }

    public View getView() {
        return view;
    }

    /** A touch on the list folds the input panel's voice and gift panels away. */
    public void a(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && activity.inputPanel != null) activity.inputPanel.collapse();
    }

    /** Loads the conversation again and shows it. */
    public void refresh() {
        IMMessage anchor = MessageBuilder.createEmptyMessage(sessionId, sessionType, 0);
        NIMClient.getService(MsgService.class).queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, 100, true)
                .setCallback(new RequestCallback<List<IMMessage>>() {
                    @Override
                    public void onSuccess(List<IMMessage> result) {
                        show(result);
                    }

                    @Override
                    public void onFailed(int code) {
                    }

                    @Override
                    public void onException(Throwable exception) {
                    }
                });
    }

    private void show(List<IMMessage> messages) {
        adapter.getData().clear();
        adapter.getData().addAll(messages);
        list.removeAllViews();
        for (IMMessage m : messages) {
            try {
                MsgViewHolderBase holder = NimUIKitImpl.getViewHolder(m)
                        .getConstructor(BaseMultiItemFetchLoadAdapter.class).newInstance(adapter);
                list.addView(holder.bind(activity, m, list));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            if (m.getAttachment() instanceof GiftAttachment && m.getStatus() == MsgStatusEnum.success && queuedGifts.add(m.getUuid())) {
                giftAnimateControl.addMessage(m, false);
            }
        }
        giftAnimateControl.startAnimation();
        scroll.post(() -> scroll.fullScroll(View.FOCUS_DOWN));
    }

    public void onDestroy() {
        giftAnimateControl.stopAnimation();
    }
}
