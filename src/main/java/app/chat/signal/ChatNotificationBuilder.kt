/*
 * Fills a NotificationCompat.Builder for one P2P custom notification. The title is built from the
 * sender's name, looked up by session id, and the content text is fixed. It sets the app
 * notification icon and auto-cancel, and adds a tap intent that opens MainActivity.
 * CustomNotificationObserver passes it as the Consumer to NotificationUtils.getNotification and
 * posts the built notification itself.
 */
package app.chat.signal

import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.evrano.sanaig.ui.main.MainActivity
import com.netease.nim.uikit.business.uinfo.UserInfoHelper
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.blankj.utilcode.util.Utils
import com.evrano.sanaig.R

class ChatNotificationBuilder(private val notification: CustomNotification) : Utils.Consumer<NotificationCompat.Builder> {
    override fun accept(builder: NotificationCompat.Builder) {
        val senderName = UserInfoHelper.getUserName(notification.sessionId)

        builder.setContentText("终于在线了，这么久没聊天快去打个招呼吧！")
        builder.setContentTitle("$senderName 上线啦")
        builder.setSmallIcon(R.mipmap.ic_notification)
        builder.setAutoCancel(true)

        // The empty message carries only the session id and type, with time 0L. It rides in the
        // intent under the NIM notify-content extra key, so MainActivity receives which
        // conversation the tap belongs to.
        val imMessage = MessageBuilder.createEmptyMessage(
            notification.sessionId, notification.sessionType, 0L
        )
        val targetIntent = Intent(Utils.getApp(), MainActivity::class.java)
        targetIntent.putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", imMessage)
        // A request code derived from the session id gives each sender its own PendingIntent;
        // FLAG_UPDATE_CURRENT refreshes the extras for repeat notifications from the same session.
        builder.setContentIntent(
            PendingIntent.getActivity(
                Utils.getApp(), notification.sessionId.hashCode(), targetIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
    }
}
