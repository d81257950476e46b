package com.netease.nim.uikit.business.session.audio

/**
 * @Description 录音面板监听
 */
interface IAudioPanelListener {
    /**
     * 开始录音
     */
    fun startRecord()

    /**
     * 结束录音
     */
    fun completeRecord(isCancel: Boolean)
}
