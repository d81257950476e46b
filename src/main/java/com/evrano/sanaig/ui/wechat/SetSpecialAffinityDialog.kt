/*
 * Shows a centered popup that says whether an unlocked WeChat id is set and, when one is, the
 * affinity it needs. Its single button closes the popup and then runs the confirm callback given
 * by the caller.
 */
package com.evrano.sanaig.ui.wechat

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Button
import android.widget.TextView
import com.evrano.sanaig.R
import com.evrano.sanaig.library.model.UserWechatInfo
import com.evrano.sanaig.library.utils.SCenterPopupView

class SetSpecialAffinityDialog(
    context: Context,
    private val wechatInfo: UserWechatInfo,
    private val confirm: () -> Unit,
) : SCenterPopupView(context) {

    override fun getImplLayoutId(): Int { return R.layout.dialog_set_special_affinity }

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        val tv = findViewById<TextView>(R.id.tv_dialog_info)
        val btn = findViewById<Button>(R.id.button_setting)
        // A blank id chooses the prompt to set one. Otherwise the button offers to set affinity,
        // and the text shows the current affinity value appended.
        if (wechatInfo.wechat.isBlank()) {
            btn.text = "去设置"
            tv.text = "你还没有设置解锁的微信"
        } else {
            btn.text = "设置亲密度"
            tv.text = "当前解锁微信需要亲密度 " + wechatInfo.affinity
        }
        btn.setOnClickListener {
            // The popup is dismissed before confirm runs, so it is already closing when the
            // caller's action starts.
            dismiss()
            confirm()
        }
    }

}
