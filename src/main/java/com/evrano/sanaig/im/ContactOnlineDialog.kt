/*
 * Centered popup telling the user a contact came online. It shows the contact's avatar, with a
 * default drawable passed to loadImage, the display name with an online suffix, the given affinity
 * and a prompt to say hello. The confirm button runs the caller's callback, then closes the popup.
 */
package com.evrano.sanaig.im

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.evrano.sanaig.library.utils.SCenterPopupView
import com.netease.nim.uikit.R
import com.netease.nim.uikit.business.uinfo.UserInfoHelper
import com.netease.nimlib.sdk.uinfo.model.UserInfo
import mehdi.sakout.fancybuttons.FancyButton
import util.loadImage

class ContactOnlineDialog(
    context: Context,
    private val userInfo: UserInfo,
    private val affinity: String,
    private val confirm: () -> Unit
) :
    SCenterPopupView(context) {

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        // These IDs must exist in the layout from getImplLayoutId; otherwise findViewById returns
        // null and the assignments below throw.
        val ivAvatar = findViewById<ImageView>(R.id.iv_avatar)
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        val tvAffinity = findViewById<TextView>(R.id.tv_affinity)
        val tvSubTitle = findViewById<TextView>(R.id.tv_subtitle)
        val btnConfirm = findViewById<FancyButton>(R.id.btn_confirm)

        loadImage(context, com.netease.yunxin.nertc.ui.R.drawable.nim_avatar_default, ivAvatar, userInfo.avatar)
        tvTitle.text = UserInfoHelper.getUserDisplayName(userInfo.account) + " 上线啦"
        // affinity is shown exactly as passed, so the caller owns its formatting.
        tvAffinity.text = "亲密度 $affinity ℃"
        tvSubTitle.text = "终于在线了，这么久没聊天快去打个招呼吧！"
        btnConfirm.setOnClickListener {
            // confirm runs before dismiss(), so if confirm throws, dismiss() is skipped.
            confirm.invoke()
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.contact_friend_online_dialog_layout
    }
}
