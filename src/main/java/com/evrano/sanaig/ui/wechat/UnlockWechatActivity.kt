/*
 * Routed screen that shows a user's WeChat unlock result, given the userId and imId extras filled
 * in by the ARouter injector. When both are present, onCreate starts a background load of the user
 * through the view model's PostLoadingState and LoadUserState steps and sends a silent IM custom
 * notification to imId; if either is missing it finishes at once. View state is observed with
 * ViewStateObserver, and showUnlockDialog shows the unlock popup. The shared mCanFinish flag
 * decides whether closing that popup also closes the activity.
 */
package com.evrano.sanaig.ui.wechat

import android.os.Bundle
import androidx.activity.viewModels
import autodispose2.AutoDispose
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSONObject
import com.evrano.sanaig.R
import com.evrano.sanaig.library.model.User
import com.evrano.sanaig.library.model.UserWechatInfo
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.ConfirmPopupView
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.netease.nimlib.sdk.msg.model.CustomNotificationConfig
import d.app.main.ui.wechat.CancelCallback
import d.app.main.ui.wechat.ConfirmCallback
import d.app.main.ui.wechat.ConfirmDismissListener
import d.app.main.ui.wechat.LoadUserState
import d.app.main.ui.wechat.PostLoadingState
import d.app.main.ui.wechat.ViewStateConsumer
import d.app.main.ui.wechat.ViewStateObserver
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.interfaces.SimpleCallback
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

@Route(path = "/app/user/unlock_wechat")
class UnlockWechatActivity : Hilt_UnlockWechatActivity() {
    companion object {
        const val ZERO = 0
    }

    @Autowired(name = "userId")
    @JvmField
    var userId: String? = null

    @Autowired(name = "imId")
    @JvmField
    var imId: String? = null

    private val mUnlockViewModel: UnLockWechatViewModel by viewModels()
    /**
     * Read in the unlock dialog's onDismiss: true lets the dismissal finish the activity. The
     * failure path clears it so the failure popup can stay on screen.
     */
    private var mCanFinish: Boolean = true

    override fun getLayoutId(): Int {
        return R.layout.activity_unlock_wechat
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both extras are needed; if either is missing the screen finishes, though the observer
        // below is still registered.
        if (userId != null && imId != null) {
            val viewModel = mUnlockViewModel
            // Load the user's profile and WeChat info, bound to the view model's scope
            Observable.just(userId!!)
                .subscribeOn(Schedulers.io())
                .doOnNext(PostLoadingState(viewModel))
                .flatMap(LoadUserState(viewModel), false, Int.MAX_VALUE)
                .to(AutoDispose.autoDisposable(viewModel))
                .subscribe(ViewStateConsumer(viewModel))
            // Sent right after subscribing, without waiting for the load to emit or finish.
            sendUnlockNotify(imId!!)
        } else {
            finish()
        }
        // Bound to this activity's lifecycle, so state is only delivered while it is started.
        mUnlockViewModel.viewState.observe(this, ViewStateObserver(this))
    }

    /**
     * The PopupInfo is built first and attached before show() so its callbacks cover the whole
     * life of the unlock dialog.
     */
    fun showUnlockDialog(user: User, state: UserWechatInfo) {
        val builder = PopupInfo().apply {
            isDestroyOnDismiss = true
            xPopupCallback = object : SimpleCallback() {
                override fun onShow(popupView: BasePopupView) {
                    // Each show resets the flag, so a cleared value from an earlier failure does
                    // not carry over.
                    mCanFinish = true
                }

                override fun onDismiss(popupView: BasePopupView) {
                    if (mCanFinish) {
                        finish()
                    }
                }
            }
        }

        val unlockDialog = UnlockDialog(this, user, state, {
            // An unlocked id is copied; only a locked one goes on to the failure popup.
            if (state.wechat.isNotBlank()) {
                copyWechat(state.wechat)
                return@UnlockDialog
            }
            // Cleared before the failure popup opens, so a dismissal of the unlock dialog does not
            // finish the activity underneath it.
            mCanFinish = false
            val confirmInfo = PopupInfo().apply {
                xPopupCallback = ConfirmDismissListener(this@UnlockWechatActivity)
            }
            val title = getString(R.string.unlock_fail)
            val content = getString(R.string.unlock_fail_content)
            val confirmText = getString(R.string.confirm)
            val confirmCallback = ConfirmCallback(this@UnlockWechatActivity)
            val cancelCallback = CancelCallback.INSTANCE
            val confirm = ConfirmPopupView(this, R.layout.dialog_center_confirm_popup)
            confirm.title = title
            confirm.content = content
            // With empty cancel text and isHideCancel set, the popup offers only the confirm
            // button.
            confirm.hint = null
            confirm.cancelText = ""
            confirm.confirmText = confirmText
            confirm.cancelListener = cancelCallback
            confirm.confirmListener = confirmCallback
            confirm.isHideCancel = true
            confirm.popupInfo = confirmInfo
            confirm.show()
        })
        unlockDialog.run {
            popupInfo = builder
            show()
        }
    }

    /**
     * Puts the id on the clipboard as plain text labelled "wechat", then shows a short toast.
     */
    private fun copyWechat(wechat: String) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as android.content.ClipboardManager
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText("wechat", wechat))
        com.blankj.utilcode.util.ToastUtils.showShort(R.string.wechat_copied)
    }

    /**
     * Sends a peer-to-peer custom notification to the IM account imId, with push and unread
     * counting both turned off. The content is a JSON object whose "id" is 4.
     */
    private fun sendUnlockNotify(imId: String) {
        val notification = CustomNotification()
        notification.sessionId = imId
        notification.sessionType = SessionTypeEnum.P2P

        val config = CustomNotificationConfig()
        config.enablePush = false
        config.enableUnreadCount = false
        notification.config = config

        val json = JSONObject()
        json.put("id", 4)
        notification.content = json.toString()

        val service = NIMClient.getService(MsgService::class.java)
        service.sendCustomNotification(notification)
    }
}
