package com.evrano.sanaig.ui.main.message

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

/** An IM account's user information: the profile screen of that user (the IM account is the user id). */
class UserInfoActivity {
    companion object {
        fun startUserInfo(context: Context, account: String, extra: Any?) {
            ARouter.getInstance().build("/app/user/profile").withString("userId", account).navigation(context)
        }
    }
}
