/*
 * Plays the SVGA animations of queued gift messages one at a time in the given image view.
 * addMessage keeps only successfully sent custom gift messages that have an SVGA URL and are not
 * yet marked played. startAnimation shows the view and starts playing from the queue cursor. Each
 * URL is parsed and played; when it finishes, its message is marked played in the local extension
 * and the next one starts, while parse failures and blank URLs are skipped. When the cursor passes
 * the end, the view is hidden, and a later startAnimation continues with any messages added since.
 */
package com.netease.nim.uikit.business.session.custom

import android.content.Context
import android.view.View
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import timber.log.Timber
import java.net.URL

class GiftAnimateControl(
        val context: Context,
        val imageView: SVGAImageView
) {
    /**
     * Cursor to the next message to play. It only grows until stopAnimation resets it, so played
     * messages stay in the list.
     */
    private var index = 0
    private var isStart = false
    private val mMsgList = mutableListOf<IMMessage>()
    /**
     * Message whose animation is currently loading or playing; onFinished marks this one as
     * played.
     */
    private var mItem: IMMessage? = null

    init {
        imageView.callback = object : SVGACallback {
            override fun onFinished() {
                mItem?.let {
                    addAnimatePlayed(it)
                }
                startNextAnimation()
            }

            override fun onPause() {}

            override fun onRepeat() {}

            override fun onStep(frame: Int, percentage: Double) {}

        }
    }

    private fun addAnimatePlayed(message: IMMessage) {
        // Replaces the whole local extension with a single played flag and saves the message, so
        // isUnReadAnimateGift rejects it when it is loaded again.
        message.localExtension = mapOf("gift_animate_played" to true)
        NIMClient.getService(MsgService::class.java).updateIMMessage(message)
    }

    private fun isUnReadAnimateGift(message: IMMessage): Boolean {
        if (message.msgType == com.netease.nimlib.sdk.msg.constant.MsgTypeEnum.custom
                && message.status == com.netease.nimlib.sdk.msg.constant.MsgStatusEnum.success
                && message.attachment is GiftAttachment
        ) {
            val attachment = message.attachment as GiftAttachment
            // A whitespace-only URL passes this check; startNextAnimation then skips it as blank.
            if (!attachment.svgaUrl.isNullOrEmpty()) {
                // 没有播放的消息或播放过没有添加字段
                if ((message.localExtension != null && !message.localExtension.containsKey("gift_animate_played")) || message.localExtension == null) {
                    return true
                }
            }
        }
        return false
    }

    private fun startNextAnimation() {
        if (index < mMsgList.size) {
            val message = mMsgList[index]
            if (message.attachment is GiftAttachment) {
                kotlin.runCatching {
                    val attachment = message.attachment as GiftAttachment
                    val svgaUrl = attachment.svgaUrl
                    if (svgaUrl.isNotBlank()) {
                        // The cursor advances before the asynchronous parse, so a parse error or a
                        // thrown exception moves on to the next message instead of retrying this
                        // one.
                        index++
                        mItem = message
                        SVGAParser.shareParser().decodeFromURL(URL(svgaUrl), object : SVGAParser.ParseCompletion {
                            override fun onComplete(videoItem: SVGAVideoEntity) {
                                imageView.videoItem = videoItem
                                imageView.startAnimation()
                            }

                            override fun onError() {
                                startNextAnimation()
                            }

                        })

                    } else {
                        index++
                        startNextAnimation()
                    }
                }.onFailure {
                    Timber.e(it)
                    startNextAnimation()
                }
            }
        } else {
            isStart = false
            imageView.visibility = View.GONE
        }
    }

    /**
     * 添加礼物消息
     * @param topIndex true:添加队列头
     */
    fun addMessage(message: IMMessage, topIndex: Boolean = false) {
        if (isUnReadAnimateGift(message)) {
            if (topIndex) {
                // Inserting at the cursor rather than at 0 makes the message the next one played.
                // For example, with index 3 it plays right after the current animation, ahead of
                // the rest of the queue.
                mMsgList.add(index, message)
            } else {
                mMsgList.add(message)
            }
        }
    }

    /**
     * 开始动画
     */
    fun startAnimation() {
        if (isStart) {
            return
        }
        if (mMsgList.size == 0) {
            return
        }
        isStart = true
        imageView.visibility = View.VISIBLE
        startNextAnimation()
    }

    /**
     * 结束动画，播放完动画列表自动调用关掉界面，如果需要手动停止调用stopAnimation
     */
    fun stopAnimation() {
        // Leaves the view's visibility unchanged; only reaching the end of the queue hides it.
        imageView.stopAnimation(imageView.clearsAfterStop)
        mMsgList.clear()
        index = 0
        mItem = null
        isStart = false
    }

}
