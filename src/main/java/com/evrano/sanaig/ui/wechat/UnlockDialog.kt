/*
 * Popup that shows another user's avatar and WeChat details, and its single button hands control
 * back to the caller's confirm callback. When the WeChat id is known, it is shown and the button
 * is labelled for copying. Otherwise the id is masked, and the text states the affinity needed to
 * unlock it.
 */
package com.evrano.sanaig.ui.wechat

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.main.core.data.prefs.AffinityUnlockRule
import com.evrano.sanaig.library.model.Gender
import com.evrano.sanaig.library.model.ImageSize
import com.evrano.sanaig.library.model.User
import com.evrano.sanaig.library.model.UserWechatInfo
import com.evrano.sanaig.library.utils.SCenterPopupView
import com.netease.yunxin.nertc.ui.R
import common.ImageLoader

class UnlockDialog(
    context: Context,
    val user: User,
    val wechatInfo: UserWechatInfo,
    val confirm: () -> Unit
) : SCenterPopupView(context) {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        val avatarView = findViewById<ImageView>(R.id.avatarIv)
        ImageLoader.loadImage(context, R.drawable.nim_avatar_default, avatarView, user.getAvatarUrl(ImageSize.THUMBNAIL))

        val wechatTv = findViewById<TextView>(R.id.wxTv)
        val affinityTv = findViewById<TextView>(R.id.options1)
        val copyWxBtn = findViewById<Button>(R.id.copyWxBtn)
        if (!wechatInfo.wechat.isBlank()) {
            wechatTv.text = "微信号：${wechatInfo.wechat}"
            copyWxBtn.text = "复制微信号"
        } else {
            wechatTv.text = "微信号：***"
            // The wording depends on the shown user's gender. For non-female users it also depends
            // on the kShowFemaleAffinityTip flag, which reads as false when the store is null.
            if (user.gender == Gender.FEMALE) {
                affinityTv.text = "亲密度达到 ${wechatInfo.affinity} " +
                    "才能解锁微信，请一起努力"
            } else {
                val showTip = AffinityUnlockRule
                    .mmkv?.getBoolean("kShowFemaleAffinityTip", false) ?: false
                if (showTip ) {
                    affinityTv.text = "对方设置了亲密度达到 ${wechatInfo.affinity} " +
                        "才能解锁微信，请努力"
                } else {
                    affinityTv.text = "亲密度达到 ${wechatInfo.affinity} " +
                        "才能解锁微信，请一起努力"
                }
            }
            copyWxBtn.text = context.getString(R.string.str_unlock_wechat)
        }

        // The same callback runs whether the button reads as copy or as unlock, so confirm must
        // tell the two cases apart.
        copyWxBtn.setOnClickListener { confirm() }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_unlock_wechat
    }
}
