/*
 * On a long press, copies the profile user's account id to the clipboard as plain text and shows a
 * toast; with no user or no account id nothing is copied.
 */
package app.inject.main.profile.presentation

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.evrano.sanaig.ui.main.profile.presentation.ProfileActivity
import com.blankj.utilcode.util.ToastUtils

internal class UserIdCopyListener(private val activity: ProfileActivity) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        activity.user?.let { user ->
            user.accountId?.let { accountId ->
                activity.getSystemService(Context.CLIPBOARD_SERVICE).let { it as ClipboardManager }
                    .setPrimaryClip(ClipData.newPlainText("userId", accountId))
                ToastUtils.showShort("用户 ID 已复制到剪切板")
            }
        }
        // Returns true in every case, so the long press is consumed even when nothing was copied.
        return true
    }
}
