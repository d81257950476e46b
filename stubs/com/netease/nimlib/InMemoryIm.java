// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served): the IM server and local store
// in memory, one user per process. The services of NIMClient.getService are this one object.
// A message to the logged-in account itself is delivered to its receive observers; a message to
// another account is kept in that conversation's history and recent contact; a custom notification to
// another account waits for that account's next login. Calls answer at once
// on the calling thread.
// A message from another account that arrives while the app has no started activity, with the
// notifications on (NIMClient.toggleNotification; on at each init), shows in the status bar titled
// with the sender's name; its tap opens the launch activity with the message in NOTIFY_CONTENT.
// Accounts' names and avatars are the app server's (AppServer): the IM asks it when it meets an account. A
// one-to-one message with an attachment goes to the app server first, which may refuse it (a gift the sender
// can't pay: 20002) or let it through (also when no app server answers).
package com.netease.nimlib;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.NotificationCompat;
import com.netease.nimlib.sdk.NIMClient;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.IMMessageFilter;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class InMemoryIm implements AuthService, AuthServiceObserver, MsgService, MsgServiceObserve, UserService, FriendService {
    /** Error codes as the SDK reports them. */
    public static final int CODE_WRONG_ACCOUNT_OR_TOKEN = 302;
    public static final int CODE_NOT_LOGGED_IN = 1000;
    /** The app server's refusals of a one-to-one message (its check on every message): the peer blacklisted the sender, the peer's account is gone. */
    public static final int CODE_PEER_BLACKLISTED_ME = 20004;
    public static final int CODE_PEER_MISSING = 20006;

    public static final InMemoryIm INSTANCE = new InMemoryIm();

    /** What the server keeps for one account: its conversations, their messages, its blacklist. */
    private static final class AccountData {
        final Map<String, List<IMMessage>> history = new LinkedHashMap<>();
        final Map<String, Recent> recents = new LinkedHashMap<>();
        final List<String> blackList = new ArrayList<>();
        final List<CustomNotification> notifications = new ArrayList<>();
    }

    private final Map<String, AccountData> accounts = new LinkedHashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final List<String> deletedAccounts = new ArrayList<>();
    private final List<MsgAttachmentParser> parsers = new CopyOnWriteArrayList<>();
    private final List<IMMessageFilter> filters = new CopyOnWriteArrayList<>();
    private final List<Observer<StatusCode>> statusObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<IMMessage>>> receiveObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<IMMessage>> msgStatusObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<CustomNotification>> notificationObservers = new CopyOnWriteArrayList<>();
    /** Custom notifications the server relayed from this account to others (their apps are not in this process). */
    public final List<CustomNotification> relayedNotifications = new CopyOnWriteArrayList<>();
    private final List<Observer<List<RecentContact>>> recentObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<ChannelCommonEvent>> signalObservers = new CopyOnWriteArrayList<>();
    private String account;
    private StatusCode status = StatusCode.UNLOGIN;
    private String chattingKey;

    private InMemoryIm() {
    }

    public String getAccount() {
        return account;
    }

    public StatusCode getStatus() {
        return status;
    }

    private static String key(String sessionId, SessionTypeEnum type) {
        return type + "/" + sessionId;
    }

    private synchronized AccountData data() {
        AccountData data = accounts.get(account);
        if (data == null) {
            data = new AccountData();
            accounts.put(account, data);
        }
        return data;
    }

    private static <T> void register(List<Observer<T>> list, Observer<T> observer, boolean register) {
        if (register) {
            if (!list.contains(observer)) list.add(observer);
        } else {
            list.remove(observer);
        }
    }

    private static <T> void notifyAll(List<Observer<T>> list, T event) {
        for (Observer<T> observer : list) observer.onEvent(event);
    }

    private void setStatus(StatusCode code) {
        status = code;
        notifyAll(statusObservers, code);
    }

    // ---- auth

    @Override
    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        if (info == null || isEmpty(info.getAccount()) || isEmpty(info.getToken())) {
            setStatus(StatusCode.PWD_ERROR);
            return Done.failed(CODE_WRONG_ACCOUNT_OR_TOKEN);
        }
        setStatus(StatusCode.LOGINING);
        account = info.getAccount();
        user(account);
        setStatus(StatusCode.LOGINED);
        List<CustomNotification> pending = new ArrayList<>(data().notifications);
        data().notifications.clear();
        for (CustomNotification n : pending) notifyAll(notificationObservers, n);
        return Done.of(info);
    }

    @Override
    public void logout() {
        account = null;
        chattingKey = null;
        setStatus(StatusCode.UNLOGIN);
    }

    @Override
    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        register(statusObservers, observer, register);
    }

    // ---- messages

    @Override
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        Message msg = (Message) message;
        if (account == null) {
            msg.setStatus(MsgStatusEnum.fail);
            notifyAll(msgStatusObservers, message);
            return Done.failed(CODE_NOT_LOGGED_IN);
        }
        msg.fromAccount = account;
        msg.direct = MsgDirectionEnum.Out;
        int refused = refusal(msg);
        if (refused != 0) {
            msg.setStatus(MsgStatusEnum.fail);
            store(msg);
            touchRecent(msg, false);
            notifyAll(msgStatusObservers, message);
            return Done.failed(refused);
        }
        msg.setStatus(MsgStatusEnum.sending);
        store(msg);
        notifyAll(msgStatusObservers, message);
        msg.setStatus(MsgStatusEnum.success);
        touchRecent(msg, false);
        notifyAll(msgStatusObservers, message);
        if (account.equals(msg.sessionId) && msg.sessionType == SessionTypeEnum.P2P) {
            receive(msg);
        } else if (msg.sessionType == SessionTypeEnum.P2P) {
            deliver(msg);
        }
        return Done.of(null);
    }

    /** The server's part for another account: the message waits, unread, in its history and recent chats. */
    private synchronized void deliver(Message sent) {
        Message in = new Message(sent.fromAccount, sent.sessionType, sent.msgType, sent.content, parse(sent.attachment), sent.time);
        in.fromAccount = sent.fromAccount;
        in.direct = MsgDirectionEnum.In;
        in.status = MsgStatusEnum.success;
        AccountData peer = accounts.computeIfAbsent(sent.sessionId, k -> new AccountData());
        String k = key(in.sessionId, in.sessionType);
        peer.history.computeIfAbsent(k, x -> new ArrayList<>()).add(in);
        Recent recent = peer.recents.computeIfAbsent(k, x -> new Recent(in.sessionId, in.sessionType));
        recent.last = in;
        recent.unreadCount++;
    }

    /** The server's check of a one-to-one message: 0 lets it through, else the code the sender is refused with. */
    private int refusal(Message msg) {
        if (msg.sessionType != SessionTypeEnum.P2P || account.equals(msg.sessionId)) return 0;
        synchronized (this) {
            if (deletedAccounts.contains(msg.sessionId)) return CODE_PEER_MISSING;
            AccountData peer = accounts.get(msg.sessionId);
            if (peer != null && peer.blackList.contains(account)) return CODE_PEER_BLACKLISTED_ME;
        }
        return msg.attachment == null ? 0 : appServerRefusal(msg);
    }

    /** The app server's answer to the message (its callback): a code of its refusal range (20000-20099), else 0. */
    private int appServerRefusal(Message msg) {
        JsonObject message = new JsonObject();
        message.addProperty("from", account);
        message.addProperty("to", msg.sessionId);
        message.addProperty("attach", msg.attachment.toJson(true));
        JsonObject answer = AppServer.call("im/message", message);
        int code = answer != null && answer.has("code") ? answer.get("code").getAsInt() : 0;
        return code >= 20000 && code < 20100 ? code : 0;
    }

    /** The server drops an account (its user cancelled it); messages to it are refused from then on. */
    public synchronized void deleteAccount(String account) {
        if (!deletedAccounts.contains(account)) deletedAccounts.add(account);
    }

    /** The copy the peer gets: its attachment passes through the wire form and the parsers. */
    private void receive(Message sent) {
        Message in = new Message(sent.sessionId, sent.sessionType, sent.msgType, sent.content, parse(sent.attachment), sent.time);
        in.fromAccount = sent.fromAccount;
        in.direct = MsgDirectionEnum.In;
        in.status = MsgStatusEnum.success;
        in.pushContent = sent.pushContent;
        in.pushPayload = sent.pushPayload;
        for (IMMessageFilter filter : filters) {
            if (filter.shouldIgnore(in)) return;
        }
        touchRecent(in, true);
        notifyAll(receiveObservers, Collections.<IMMessage>singletonList(in));
    }

    private MsgAttachment parse(MsgAttachment attachment) {
        if (attachment == null) return null;
        String json = attachment.toJson(true);
        for (MsgAttachmentParser parser : parsers) {
            MsgAttachment parsed = parser.parse(json);
            if (parsed != null) return parsed;
        }
        return attachment;
    }

    private synchronized void store(Message msg) {
        String k = key(msg.sessionId, msg.sessionType);
        List<IMMessage> list = data().history.get(k);
        if (list == null) {
            list = new ArrayList<>();
            data().history.put(k, list);
        }
        if (!list.contains(msg)) list.add(msg);
    }

    private void touchRecent(IMMessage msg, boolean unread) {
        String k = key(msg.getSessionId(), msg.getSessionType());
        Recent recent;
        synchronized (this) {
            recent = data().recents.get(k);
            if (recent == null) {
                recent = new Recent(msg.getSessionId(), msg.getSessionType());
                data().recents.put(k, recent);
            }
            recent.last = msg;
            if (unread && !k.equals(chattingKey)) recent.unreadCount++;
        }
        notifyAll(recentObservers, Collections.<RecentContact>singletonList(recent));
    }

    @Override
    public InvocationFuture<Void> sendCustomNotification(CustomNotification notification) {
        if (account == null) return Done.failed(CODE_NOT_LOGGED_IN);
        notification.setFromAccount(account);
        notification.setTime(System.currentTimeMillis());
        if (account.equals(notification.getSessionId())) {
            notifyAll(notificationObservers, notification);
        } else {
            // Kept for the addressee, who gets it at its next login as from the sender's session.
            CustomNotification arrived = new CustomNotification();
            arrived.setSessionId(account);
            arrived.setSessionType(notification.getSessionType());
            arrived.setFromAccount(account);
            arrived.setContent(notification.getContent());
            arrived.setTime(notification.getTime());
            synchronized (this) {
                accounts.computeIfAbsent(notification.getSessionId(), k -> new AccountData()).notifications.add(arrived);
            }
        }
        if (!account.equals(notification.getSessionId())) relayedNotifications.add(notification);
        return Done.of(null);
    }

    @Override
    public InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify) {
        if (account == null) return Done.failed(CODE_NOT_LOGGED_IN);
        Message msg = (Message) message;
        if (msg.fromAccount == null) msg.fromAccount = account;
        store(msg);
        touchRecent(msg, false);
        if (notify) notifyAll(receiveObservers, Collections.<IMMessage>singletonList(msg));
        return Done.of(null);
    }

    @Override
    public synchronized void updateIMMessage(IMMessage message) {
        List<IMMessage> list = data().history.get(key(message.getSessionId(), message.getSessionType()));
        if (list == null) return;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getUuid().equals(message.getUuid())) list.set(i, message);
        }
    }

    @Override
    public void deleteChattingHistory(IMMessage message) {
        String k = key(message.getSessionId(), message.getSessionType());
        Recent recent;
        synchronized (this) {
            List<IMMessage> list = data().history.get(k);
            if (list != null) list.remove(message);
            recent = data().recents.get(k);
            if (recent == null || recent.last != message) return;
            if (list == null || list.isEmpty()) {
                data().recents.remove(k);
                return;
            }
            recent.last = list.get(list.size() - 1);
        }
        notifyAll(recentObservers, Collections.<RecentContact>singletonList(recent));
    }

    @Override
    public synchronized InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        List<IMMessage> all = data().history.get(key(anchor.getSessionId(), anchor.getSessionType()));
        List<IMMessage> result = new ArrayList<>();
        if (all != null) {
            long time = anchor.getTime();
            boolean old = direction == QueryDirectionEnum.QUERY_OLD;
            for (IMMessage m : all) {
                if (old ? (time == 0 || m.getTime() < time) : m.getTime() > time) result.add(m);
            }
            if (result.size() > limit) {
                result = new ArrayList<>(old ? result.subList(result.size() - limit, result.size()) : result.subList(0, limit));
            }
        }
        if (!asc) Collections.reverse(result);
        return Done.of(result);
    }

    @Override
    public synchronized InvocationFuture<List<RecentContact>> queryRecentContacts() {
        List<RecentContact> list = account == null ? new ArrayList<RecentContact>() : new ArrayList<RecentContact>(data().recents.values());
        return Done.of(list);
    }

    @Override
    public void updateRecent(RecentContact recent) {
        notifyAll(recentObservers, Collections.singletonList(recent));
    }

    @Override
    public synchronized int getTotalUnreadCount() {
        int total = 0;
        if (account != null) {
            for (Recent recent : data().recents.values()) total += recent.unreadCount;
        }
        return total;
    }

    @Override
    public void clearUnreadCount(String sessionId, SessionTypeEnum sessionType) {
        Recent recent;
        synchronized (this) {
            recent = account == null ? null : data().recents.get(key(sessionId, sessionType));
            if (recent == null || recent.unreadCount == 0) return;
            recent.unreadCount = 0;
        }
        notifyAll(recentObservers, Collections.<RecentContact>singletonList(recent));
    }

    /** The open conversation: its incoming messages are read at once. */
    @Override
    public void setChattingAccount(String sessionId, SessionTypeEnum sessionType) {
        chattingKey = sessionId == null ? null : key(sessionId, sessionType);
        if (sessionId != null) clearUnreadCount(sessionId, sessionType);
    }

    @Override
    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        parsers.add(parser);
    }

    @Override
    public void registerIMMessageFilter(IMMessageFilter filter) {
        filters.add(filter);
    }

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        register(receiveObservers, observer, register);
    }

    @Override
    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        register(msgStatusObservers, observer, register);
    }

    @Override
    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        register(notificationObservers, observer, register);
    }

    @Override
    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        register(recentObservers, observer, register);
    }

    // ---- pushes from other accounts

    /** A message another account sent to this one arrives, as the server pushes it: kept in that conversation, unread. */
    public void receiveFrom(String from, IMMessage message) {
        Message sent = (Message) message;
        Message in = new Message(from, sent.sessionType, sent.msgType, sent.content, parse(sent.attachment), sent.time);
        in.fromAccount = from;
        in.direct = MsgDirectionEnum.In;
        in.status = MsgStatusEnum.success;
        user(from);
        for (IMMessageFilter filter : filters) {
            if (filter.shouldIgnore(in)) return;
        }
        store(in);
        touchRecent(in, true);
        notifyAll(receiveObservers, Collections.<IMMessage>singletonList(in));
        notifyInBackground(in);
    }

    /** A custom notification another account sent to this one arrives; it keeps the time it was sent at, if set. */
    public void receiveNotificationFrom(String from, CustomNotification notification) {
        notification.setFromAccount(from);
        notification.setSessionId(from);
        if (notification.getTime() == 0) notification.setTime(System.currentTimeMillis());
        user(from);
        notifyAll(notificationObservers, notification);
    }

    // ---- status-bar notifications

    private static final String CHANNEL_ID = "im_message";
    private Foreground foreground;
    private boolean notificationsOn = true;

    /** At the SDK's init: notifications are on, and the app's started activities tell its foreground from its background. */
    public void watch(Application app) {
        foreground = new Foreground(app);
        app.registerActivityLifecycleCallbacks(foreground);
        notificationsOn = true;
    }

    public void toggleNotification(boolean on) {
        notificationsOn = on;
    }

    /** A message that arrives while the app is in the background shows in the status bar; the notifier's content, else the message's. */
    private void notifyInBackground(Message in) {
        if (!notificationsOn || foreground == null || foreground.started > 0) return;
        Context context = foreground.app;
        String nick = getUserInfo(in.fromAccount).getName();
        MessageNotifierCustomization notifier = NIMClient.getOptions().messageNotifierCustomization;
        String text = notifier == null ? null : notifier.makeNotifyContent(nick, in);
        Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        open.putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", in);
        int id = in.sessionId.hashCode();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "message", NotificationManager.IMPORTANCE_DEFAULT));
        }
        manager.notify(id, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(nick)
                .setContentText(text == null ? in.content : text)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, id, open, PendingIntent.FLAG_UPDATE_CURRENT))
                .build());
    }

    /** Counts the app's started activities, as the SDK does to know whether the app is in the foreground. */
    private static final class Foreground implements Application.ActivityLifecycleCallbacks {
        final Application app;
        int started;

        Foreground(Application app) {
            this.app = app;
        }

        @Override public void onActivityStarted(Activity activity) { started++; }
        @Override public void onActivityStopped(Activity activity) { started--; }
        @Override public void onActivityCreated(Activity activity, Bundle state) { }
        @Override public void onActivityResumed(Activity activity) { }
        @Override public void onActivityPaused(Activity activity) { }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
        @Override public void onActivityDestroyed(Activity activity) { }
    }

    // ---- call signalling

    public void observeOnlineNotification(Observer<ChannelCommonEvent> observer, boolean register) {
        register(signalObservers, observer, register);
    }

    /** Sends a call signal from this account; one to another account goes no further (it has no app here). */
    public InvocationFuture<Void> sendSignal(ChannelCommonEvent event) {
        if (account == null) return Done.failed(CODE_NOT_LOGGED_IN);
        event.fromAccountId = account;
        pushSignal(event);
        return Done.of(null);
    }

    /** A call signal to this account arrives at its observers, as the server's push would bring another account's. */
    public void pushSignal(ChannelCommonEvent event) {
        if (account == null || !account.equals(event.toAccountId)) return;
        user(event.fromAccountId);
        notifyAll(signalObservers, event);
    }

    // ---- users and friends

    /** Every account the server has seen (by login or as a peer) has a profile: its name and avatar as the app server holds them, asked again each time. */
    private User user(String account) {
        JsonObject answer = AppServer.call("im/user/" + URLEncoder.encode(account, StandardCharsets.UTF_8), null);
        synchronized (this) {
            User user = users.get(account);
            if (user == null) {
                user = new User(account);
                users.put(account, user);
            }
            if (answer != null && !answer.has("code")) {
                user.name = answer.has("name") ? answer.get("name").getAsString() : null;
                user.avatar = answer.has("avatar") ? answer.get("avatar").getAsString() : null;
            }
            return user;
        }
    }

    /** The profile kept for the account; one not met yet is asked for. */
    @Override
    public NimUserInfo getUserInfo(String account) {
        synchronized (this) {
            if (account == null || users.containsKey(account)) return users.get(account);
        }
        return user(account);
    }

    @Override
    public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        List<NimUserInfo> list = new ArrayList<>();
        for (String a : accounts) list.add(user(a));
        return Done.of(list);
    }

    @Override
    public synchronized List<String> getBlackList() {
        return account == null ? new ArrayList<String>() : new ArrayList<>(data().blackList);
    }

    @Override
    public synchronized InvocationFuture<Void> addToBlackList(String peer) {
        if (account == null) return Done.failed(CODE_NOT_LOGGED_IN);
        user(peer);
        if (!data().blackList.contains(peer)) data().blackList.add(peer);
        return Done.of(null);
    }

    @Override
    public synchronized InvocationFuture<Void> removeFromBlackList(String peer) {
        if (account == null) return Done.failed(CODE_NOT_LOGGED_IN);
        data().blackList.remove(peer);
        return Done.of(null);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    // ---- models

    public static final class Message implements IMMessage {
        private final String uuid = UUID.randomUUID().toString();
        final String sessionId;
        final SessionTypeEnum sessionType;
        final MsgTypeEnum msgType;
        final long time;
        String fromAccount;
        MsgDirectionEnum direct = MsgDirectionEnum.Out;
        MsgStatusEnum status = MsgStatusEnum.sending;
        String content;
        MsgAttachment attachment;
        Map<String, Object> localExtension;
        String pushContent;
        Map<String, Object> pushPayload;

        public Message(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType, String content, MsgAttachment attachment, long time) {
            this.sessionId = sessionId;
            this.sessionType = sessionType;
            this.msgType = msgType;
            this.content = content;
            this.attachment = attachment;
            this.time = time;
            this.fromAccount = INSTANCE.account;
        }

        @Override public String getUuid() { return uuid; }
        @Override public String getSessionId() { return sessionId; }
        @Override public SessionTypeEnum getSessionType() { return sessionType; }
        @Override public String getFromAccount() { return fromAccount; }
        @Override public MsgTypeEnum getMsgType() { return msgType; }
        @Override public MsgDirectionEnum getDirect() { return direct; }
        @Override public MsgStatusEnum getStatus() { return status; }
        @Override public void setStatus(MsgStatusEnum status) { this.status = status; }
        @Override public String getContent() { return content; }
        @Override public void setContent(String content) { this.content = content; }
        @Override public MsgAttachment getAttachment() { return attachment; }
        @Override public void setAttachment(MsgAttachment attachment) { this.attachment = attachment; }
        @Override public Map<String, Object> getLocalExtension() { return localExtension; }
        @Override public void setLocalExtension(Map<String, Object> ext) { this.localExtension = ext; }
        @Override public String getPushContent() { return pushContent; }
        @Override public void setPushContent(String pushContent) { this.pushContent = pushContent; }
        @Override public Map<String, Object> getPushPayload() { return pushPayload; }
        @Override public void setPushPayload(Map<String, Object> pushPayload) { this.pushPayload = pushPayload; }
        @Override public long getTime() { return time; }
    }

    static final class Recent implements RecentContact {
        final String contactId;
        final SessionTypeEnum sessionType;
        IMMessage last;
        int unreadCount;
        long tag;

        Recent(String contactId, SessionTypeEnum sessionType) {
            this.contactId = contactId;
            this.sessionType = sessionType;
        }

        @Override public String getContactId() { return contactId; }
        @Override public String getFromAccount() { return last.getFromAccount(); }
        @Override public SessionTypeEnum getSessionType() { return sessionType; }
        @Override public String getContent() { return last.getContent(); }
        @Override public MsgTypeEnum getMsgType() { return last.getMsgType(); }
        @Override public MsgAttachment getAttachment() { return last.getAttachment(); }
        @Override public int getUnreadCount() { return unreadCount; }
        @Override public long getTag() { return tag; }
        @Override public void setTag(long tag) { this.tag = tag; }
        @Override public long getTime() { return last.getTime(); }
    }

    static final class User implements NimUserInfo {
        final String account;
        String name;
        String avatar;

        User(String account) {
            this.account = account;
        }

        @Override public String getAccount() { return account; }
        /** The name the app server holds, or the account where it holds none. */
        @Override public String getName() { return name == null ? account : name; }
        @Override public String getAvatar() { return avatar; }
    }

    /** A call that has already finished: the callback hears the outcome when it is set. */
    static final class Done<T> implements InvocationFuture<T> {
        private final T result;
        private final int code;

        private Done(T result, int code) {
            this.result = result;
            this.code = code;
        }

        static <T> Done<T> of(T result) {
            return new Done<>(result, 200);
        }

        static <T> Done<T> failed(int code) {
            return new Done<>(null, code);
        }

        /**
         * The callback runs inside setCallback in this stub, while the NIM SDK reports the outcome
         * later, asynchronously.
         */
        @Override
        public void setCallback(RequestCallback<T> callback) {
            if (callback == null) return;
            if (code == 200) callback.onSuccess(result); else callback.onFailed(code);
        }
    }
}
