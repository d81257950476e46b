/*
 * Supplies the NERTC call module with its UI. Group video, one-to-one audio and one-to-one video
 * calls all open NERTCVideoCallActivity, and both notification icons use the app's notification
 * mipmap.
 */
package app.chat.signal

import android.app.Activity
import android.content.Context
import com.netease.yunxin.nertc.nertcvideocall.model.UIService
import com.netease.yunxin.nertc.ui.NERTCVideoCallActivity
import com.evrano.sanaig.R

class UIServiceImpl : UIService {
    override fun getGroupVideoChat(): Class<out Activity?> = NERTCVideoCallActivity::class.java

    override fun getNotificationIcon(): Int = R.mipmap.ic_notification

    override fun getNotificationSmallIcon(): Int = R.mipmap.ic_notification

    override fun getOneToOneAudioChat(): Class<out Activity?> = NERTCVideoCallActivity::class.java

    override fun getOneToOneVideoChat(): Class<out Activity?> = NERTCVideoCallActivity::class.java

    /**
     * The body is empty, so a request to pick contacts for a call shows nothing.
     */
    override fun startContactSelector(
        context: Context,
        teamId: String,
        excludeUserList: List<String>,
        maxCount: Int
    ) {
    }
}
