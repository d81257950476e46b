package com.evrano.sanaig.ui.wechat

import app.session.UserRepository
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.elvishew.xlog.XLog
import com.lxj.xpopup.core.PopupInfo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * A user asked to unlock this user's WeChat (custom notification id 4): the own setting is shown
 * with the way to change it, the editor when no WeChat id is set, else that user's special affinity.
 */
object UnlockRequestPrompt {
    fun show(fromUserId: String) {
        UserRepository().getWechatInfo(null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ info ->
                val activity = ActivityUtils.getTopActivity() ?: return@subscribe
                val dialog = SetSpecialAffinityDialog(activity, info) {
                    val path = if (info.wechat.isBlank()) "/app/user/wechat_editor" else "/app/user/wechat_special_affinity"
                    ARouter.getInstance().build(path).withString("userId", fromUserId).navigation(activity)
                }
                dialog.popupInfo = PopupInfo().apply { isDestroyOnDismiss = true }
                dialog.show()
            }, { XLog.e(it) })
    }
}
