/*
 * Plays queued gift animations one after another on a single SVGA view. addItem queues gifts,
 * startAnimation shows the view and plays the gift at index, and each finished, failed or skipped
 * gift advances index and starts the next. When the queue runs out the view is hidden. Played
 * gifts stay in the list, index alone marks progress, and stopAnimation clears both.
 */
package com.netease.yunxin.nertc.ui

import android.content.Context
import androidx.core.view.isVisible
import timber.log.Timber
import com.evrano.sanaig.library.model.Gift
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.net.URL

internal class AVGiftAnimateControl(
    val context: Context,
    val imageView: SVGAImageView
) {
    private var mItem: Gift? = null
    private val mGiftList = mutableListOf<Gift>()
    /**
     * Position of the next gift to play. Both branches advance it before a gift's animation is
     * loaded, so it points past the current one.
     */
    private var index = 0
    /**
     * True from startAnimation until the queue ends or stopAnimation runs, so a second start is
     * ignored.
     */
    private var isStart = false

    init {
        imageView.setCallback(object : SVGACallback {
            override fun onPause() {}

            override fun onFinished() {
                startNextAnimation()
            }

            override fun onRepeat() {}

            override fun onStep(p0: Int, p1: Double) {}
        })
    }

    private fun startNextAnimation() {
        if (index >= mGiftList.size) {
            isStart = false
            imageView.isVisible = false
            return
        }

        val gift = mGiftList[index]
        try {
            gift.svgaUrl.takeIf { !it.isNullOrBlank() }?.let {
                // index moves forward past this gift.
                index += 1
                mItem = gift
                // shared parser instance decodes the animation from the gift's URL
                SVGAParser.shareParser().decodeFromURL(
                    URL(it),
                    object : SVGAParser.ParseCompletion {
                        override fun onComplete(videoItem: SVGAVideoEntity) {
                            imageView.setVideoItem(videoItem)
                            imageView.startAnimation()
                        }

                        // index was already advanced, so a decode error simply moves on to the
                        // next gift.
                        override fun onError() {
                            startNextAnimation()
                        }
                    }
                )
            } ?: run {
                // A blank URL skips that gift and moves on to the next one.
                index += 1
                startNextAnimation()
            }
        } catch (e: Throwable) {
            Timber.e(e)
            startNextAnimation()
        }
    }

    fun addItem(gift: Gift, insertNext: Boolean = false) {
        if (insertNext) {
            // Inserting at index puts the gift right after the one playing: with [A, B] and A
            // playing, index is 1, so C lands as [A, C, B] and plays next.
            mGiftList.add(index, gift)
        } else {
            mGiftList.add(gift)
        }
    }

    fun startAnimation() {
        if (isStart) return
        if (mGiftList.size == 0) return

        isStart = true
        imageView.isVisible = true
        startNextAnimation()
    }

    fun stopAnimation() {
        imageView.stopAnimation(imageView.clearsAfterStop)
        mGiftList.clear()
        index = 0
        mItem = null
        isStart = false
    }
}
