/*
 * Opens a user's profile through the router: the given id goes as the "userId" string extra to
 * /app/user/profile.
 */
package com.evrano.sanaig.ui.main.message

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

/** A contact's information: the user's profile screen. */
class ContactInfoFragment {
    companion object {
        fun startContactInfo(context: Context, userId: String?) {
            ARouter.getInstance().build("/app/user/profile").withString("userId", userId).navigation(context)
        }
    }
}
