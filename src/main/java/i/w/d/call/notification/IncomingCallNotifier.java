/*
 * Posts an incoming-call notification from a Runnable that holds the call-service listener, the
 * launch intent and the invite event. When run, it compares the intent component's short class
 * name with the top activity's class name. Only when they differ does it build a notification from
 * the invite and post it.
 */
package i.w.d.call.notification;

import android.content.Intent;

import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;
import com.netease.yunxin.nertc.nertcvideocall.service.CallService$1;

import util.ActivityHolder;

public final class IncomingCallNotifier implements Runnable {
  public final CallService$1 callServiceListener;
  public final Intent intent;
  public final InvitedEvent invitedEvent;

@Override
   public final void run() {
     CallService$1 callingDelegate = callServiceListener;
     Intent intentx = intent;
     InvitedEvent invitedEventx = invitedEvent;
     // Only post the notification when the intent's activity is not the one currently on top.
     if (!intentx.getComponent().getShortClassName()
         .equals(ActivityHolder.getTopActivity().getComponentName().getClassName())) {
       // Building comes first because the next line posts whatever the service's
       // incomingCallNotification field holds.
       callingDelegate.this$0.buildIncomingCallingNotification(invitedEventx);
       // Posting again under the fixed id 1025 replaces a notification already shown with that id
       // instead of adding another.
       callingDelegate.this$0.notificationManager.notify(1025,
           callingDelegate.this$0.incomingCallNotification);
     }
   }

 public IncomingCallNotifier(CallService$1 callServiceListener, Intent intent,
     InvitedEvent invitedEvent) {
   this.callServiceListener = callServiceListener;
   this.intent = intent;
   this.invitedEvent = invitedEvent;
 }
}
