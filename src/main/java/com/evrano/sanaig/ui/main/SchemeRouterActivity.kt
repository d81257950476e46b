package com.evrano.sanaig.ui.main

import android.app.Activity
import android.os.Bundle
import i.c.a.a.d.a

/**
 * 所有scheme需要转发的先被该Activity捕获，然后重新转发给路由
 */
class SchemeRouterActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = intent.data

        a.c()
            .a(uri).navigation()

        finish()
    }
}
