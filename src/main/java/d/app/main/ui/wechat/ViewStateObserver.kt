package d.app.main.ui.wechat

import androidx.lifecycle.Observer
import com.evrano.sanaig.ui.wechat.UnLockWechatViewModel.UnlockWechatViewState
import com.evrano.sanaig.ui.wechat.UnlockWechatActivity

/** Loading shows the loading dialog; an error is told and closes the screen; user and info open the unlock dialog. */
class ViewStateObserver(private val activity: UnlockWechatActivity) : Observer<UnlockWechatViewState> {
    override fun onChanged(state: UnlockWechatViewState) {
        if (state.loading) activity.showLoading() else activity.hideLoading()
        state.error?.let {
            activity.onGlobalErrorHandle(it)
            activity.finish()
            return
        }
        if (state.user != null && state.wechatInfo != null) {
            activity.showUnlockDialog(state.user, state.wechatInfo)
        }
    }
}
