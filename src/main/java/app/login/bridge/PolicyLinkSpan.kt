/*
 * Clickable span for the user agreement link in the login screen text. A tap opens the common
 * in-app web route with the agreement address and the localized policy title.
 */
package app.login.bridge

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.evrano.sanaig.R
import com.evrano.sanaig.ui.login.LoginHomeFragment

class PolicyLinkSpan(
    private val fragment: LoginHomeFragment,
) : ClickableSpan() {
    override fun onClick(widget: View) {
        val title = fragment.getString(R.string.policy)
        ARouter.getInstance()
            .build("/app/web/common").withString(
                "url",
                "http://app.example/policy-user-agreement"
            )
            .withString("title", title)
            .navigation()
    }

    /**
     * Keeps the link colour from the base span but removes its underline.
     */
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
