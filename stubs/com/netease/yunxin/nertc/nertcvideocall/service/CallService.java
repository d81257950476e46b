/*
 * Plain stand-in for the NERTC call kit's background call service (com.netease.yunxin.nertc, not
 * served): here an object the kit makes at setup. It opens the call screen for an invitation and
 * builds the incoming-call notification (posted by i.w.d.call.notification.IncomingCallNotifier).
 */
package com.netease.yunxin.nertc.nertcvideocall.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;
import com.netease.yunxin.nertc.nertcvideocall.model.NERTCVideoCall;
import com.netease.yunxin.nertc.nertcvideocall.model.UIService;

public class CallService {
    static final String CHANNEL_ID = "nertc_incoming_call";
    public final Context context;
    public final UIService uiService;
    public final NotificationManager notificationManager;
    public final CallService$1 listener = new CallService$1(this);
    public Notification incomingCallNotification;

    public CallService(Context context, UIService uiService) {
        this.context = context;
        this.uiService = uiService;
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "call", NotificationManager.IMPORTANCE_HIGH));
        }
    }

    /** The call screen for an invitation. */
    Intent callIntent(InvitedEvent event) {
        Class<?> screen = event.channelType == ChannelType.AUDIO ? uiService.getOneToOneAudioChat() : uiService.getOneToOneVideoChat();
        return new Intent(context, screen).putExtra(NERTCVideoCall.INVITED_EVENT, event).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /** Title and text from the push the inviter attached; a tap opens the call screen. */
    public void buildIncomingCallingNotification(InvitedEvent event) {
        String title = event.pushConfig == null ? event.fromAccountId : event.pushConfig.pushTitle;
        String text = event.pushConfig == null ? null : event.pushConfig.pushContent;
        PendingIntent open = PendingIntent.getActivity(context, 1025, callIntent(event), PendingIntent.FLAG_UPDATE_CURRENT);
        incomingCallNotification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(uiService.getNotificationSmallIcon())
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(open)
                .setAutoCancel(true)
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .build();
    }
}
