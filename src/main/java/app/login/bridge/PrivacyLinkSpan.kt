/*
 * Clickable span for the privacy link on the login screen. A tap routes to the common web page
 * with the privacy address and the localized title.
 */
package app.login.bridge

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.evrano.sanaig.R
import com.evrano.sanaig.ui.login.LoginHomeFragment

class PrivacyLinkSpan(
    private val fragment: LoginHomeFragment,
) : ClickableSpan() {
    override fun onClick(widget: View) {
        val title = fragment.getString(R.string.privacy)
        ARouter.getInstance()
            .build("/app/web/common").withString("url", "http://app.example/privacy")
            .withString("title", title)
            .navigation()
    }

    /**
     * The base styling is applied first, and then the underline is removed.
     */
    override fun updateDrawState(ds: android.text.TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
