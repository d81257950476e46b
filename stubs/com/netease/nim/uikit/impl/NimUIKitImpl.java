// Stand-in for the NIM UIKit (com.netease.nim.uikit, not published): on the in-memory IM of com.netease.nimlib.
package com.netease.nim.uikit.impl;

import android.content.Context;
import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nim.uikit.api.model.main.OnlineStateChangeObservable;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.api.model.user.IUserInfoProvider;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderAudio;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderText;
import com.netease.nimlib.InMemoryIm;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import java.util.HashMap;
import java.util.Map;

/** What the UIKit keeps: its options, the app's registrations, the logged-in account. */
public final class NimUIKitImpl {
    private static Context context;
    private static UIKitOptions options = new UIKitOptions();
    private static CustomPushContentProvider customPushContentProvider;
    private static SessionEventListener sessionListener;
    private static final IUserInfoProvider userInfoProvider = id -> NIMClient.getService(UserService.class).getUserInfo(id);
    private static final OnlineStateChangeObservable onlineStateChangeObservable = new OnlineStateChangeObservable();
    private static final Map<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> viewHolders = new HashMap<>();

    static {
        // Only audio is registered up front in this stub. The UIKit also registers image, video,
        // location, file and notification holders, and here those messages fall to the text holder
        // unless the app registers them.
        viewHolders.put(AudioAttachment.class, MsgViewHolderAudio.class);
    }

    private NimUIKitImpl() {
    }

    public static void init(Context ctx, UIKitOptions uikitOptions) {
        context = ctx.getApplicationContext();
        if (uikitOptions != null) options = uikitOptions;
    }

    public static Context getContext() {
        return context;
    }

    public static UIKitOptions getOptions() {
        return options;
    }

    /** The account logged in to the IM. */
    public static String getAccount() {
        return InMemoryIm.INSTANCE.getAccount();
    }

    public static CustomPushContentProvider getCustomPushContentProvider() {
        return customPushContentProvider;
    }

    public static void setCustomPushContentProvider(CustomPushContentProvider provider) {
        customPushContentProvider = provider;
    }

    public static SessionEventListener getSessionListener() {
        return sessionListener;
    }

    public static void setSessionListener(SessionEventListener listener) {
        sessionListener = listener;
    }

    public static IUserInfoProvider getUserInfoProvider() {
        return userInfoProvider;
    }

    public static OnlineStateChangeObservable getOnlineStateChangeObservable() {
        return onlineStateChangeObservable;
    }

    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> viewHolder) {
        viewHolders.put(attach, viewHolder);
    }

    /** The holder registered for the message's attachment (or one of its superclasses); text otherwise. */
    public static Class<? extends MsgViewHolderBase> getViewHolder(IMMessage message) {
        Class<?> c = message.getAttachment() == null ? null : message.getAttachment().getClass();
        for (; c != null; c = c.getSuperclass()) {
            Class<? extends MsgViewHolderBase> holder = viewHolders.get(c);
            if (holder != null) return holder;
        }
        // An attachment with no registered holder gets the text holder in this stub. The UIKit
        // gives it an unknown-message holder.
        return MsgViewHolderText.class;
    }
}
