package com.evrano.sanaig.ui.main

import android.app.Activity
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 所有scheme需要转发的先被该Activity捕获，然后重新转发给路由
 */
class SchemeRouterActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // sampleapp://app/auth/real-name is the route /app/auth/real-name: the host is its first segment.
        val uri = intent.data?.let { it.buildUpon().path("/" + it.host + it.path).build() }

        ARouter.getInstance()
            .build(uri).navigation()

        finish()
    }
}
