// Stand-in for the NIM UIKit (com.netease.nim.uikit, not published): on the in-memory IM of com.netease.nimlib.
package com.netease.nim.uikit.business.recent;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import app.chat.recent.RecentContactComparator;
import app.chat.recent.TagToggleClickListener;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.main.OnlineStateChangeObserver;
import com.netease.nim.uikit.business.uinfo.UserAffinityCache;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.business.uinfo.UserOnlineCache;
import com.netease.nim.uikit.common.CommonUtil;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.common.ui.dialog.CustomAlertDialog;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import java.util.ArrayList;
import java.util.List;

/**
 * The conversation list: pinned (tag bit 1) first, then newest first; each row shows the peer, the
 * digest of the latest message, the unread count, whether the peer is online and the affinity with
 * them; a long press pins or unpins. Reloads whenever a conversation or an online state changes.
 */
public class RecentContactsFragment extends TFragment {
    public static int a_4;
    private RecentContactsCallback callback;
    private LinearLayout list;
    private final Observer<List<RecentContact>> recentObserver = changed -> reload();
    private final OnlineStateChangeObserver onlineObserver = accounts -> postRunnable(this::h);

    public void setCallback(RecentContactsCallback callback) {
        this.callback = callback;
        if (list != null) reload();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(inflater.getContext());
        list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        return scroll;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, true);
        NimUIKit.getOnlineStateChangeObservable().registerOnlineStateChangeListeners(onlineObserver, true);
        reload();
    }

    @Override
    public void onDestroyView() {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, false);
        NimUIKit.getOnlineStateChangeObservable().registerOnlineStateChangeListeners(onlineObserver, false);
        list = null;
        super.onDestroyView();
    }

    /** Reloads the list. */
    public void h() {
        reload();
    }

    private void reload() {
        if (list == null) return;
        List<RecentContact> recents = new ArrayList<>();
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new com.netease.nimlib.sdk.RequestCallback<List<RecentContact>>() {
            @Override
            public void onSuccess(List<RecentContact> result) {
                recents.addAll(result);
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
        recents.sort(RecentContactComparator.INSTANCE);
        list.removeAllViews();
        int unread = 0;
        int pad = ScreenUtil.dip2px(12);
        List<String> ids = new ArrayList<>();
        for (RecentContact recent : recents) {
            unread += recent.getUnreadCount();
            String id = recent.getContactId();
            ids.add(id);
            TextView row = new TextView(list.getContext());
            String count = recent.getUnreadCount() > 0 ? "  (" + recent.getUnreadCount() + ")" : "";
            String state = (UserOnlineCache.Companion.getInstance().isOnline(id) ? "  [在线]" : "")
                    + (UserAffinityCache.Companion.getInstance().containAffinity(id) ? "  亲密度 " + UserAffinityCache.Companion.getInstance().getAffinity(id) + "℃" : "");
            row.setText(UserInfoHelper.getUserDisplayName(id) + count + state + "\n" + digest(recent));
            row.setTextColor(Color.BLACK);
            row.setPadding(pad, pad, pad, pad);
            row.setOnClickListener(v -> {
                if (callback != null) callback.onItemClick(recent);
                else NimUIKit.startP2PSession(getActivity(), recent.getContactId());
            });
            row.setOnLongClickListener(v -> {
                CustomAlertDialog dialog = new CustomAlertDialog(getActivity());
                dialog.setTitle(UserInfoHelper.getUserDisplayName(id));
                dialog.addItem(CommonUtil.isTagSet(recent, 1L) ? "取消置顶" : "置顶", new TagToggleClickListener(this, recent, NIMClient.getService(MsgService.class)));
                dialog.show();
                return true;
            });
            list.addView(row);
        }
        if (!ids.isEmpty()) {
            UserOnlineCache.Companion.getInstance().buildCache(ids);
            UserAffinityCache.Companion.getInstance().buildCache(ids);
        }
        if (callback != null) {
            callback.onRecentContactsLoaded();
            callback.onUnreadCountChange(unread);
        }
    }

    private String digest(RecentContact recent) {
        String text = null;
        if (recent.getMsgType() == MsgTypeEnum.custom) {
            if (callback != null) text = callback.getDigestOfAttachment(recent, recent.getAttachment());
            if (text == null) text = "[自定义消息]";
        } else if (recent.getMsgType() == MsgTypeEnum.tip) {
            if (callback != null) text = callback.getDigestOfTipMsg(recent);
            if (text == null) text = recent.getContent();
        } else if (recent.getMsgType() == MsgTypeEnum.notification) {
            text = "[通知消息]";
        } else {
            text = recent.getContent();
        }
        return text == null ? "" : text;
    }
}
