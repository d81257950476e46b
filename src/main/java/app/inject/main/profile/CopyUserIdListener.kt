/*
 * Long-press handler that copies the signed-in user's account ID to the clipboard as plain text
 * and toasts that it was copied.
 */
package app.inject.main.profile

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import app.storage.UserSession
import com.evrano.sanaig.ui.main.profile.ProfileFragment
import com.blankj.utilcode.util.ToastUtils

class CopyUserIdListener(private val fragment: ProfileFragment) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        val cmb = fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val userId = UserSession.userInfo?.user?.accountId ?: ""
        val clipData = ClipData.newPlainText("userId", userId)
        cmb.setPrimaryClip(clipData)
        ToastUtils.showShort("你的 ID 已复制到剪切板")
        // Returning true consumes the long press, so no normal click follows it.
        return true
    }
}
