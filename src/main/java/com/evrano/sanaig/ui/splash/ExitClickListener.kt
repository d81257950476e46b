package com.evrano.sanaig.ui.splash

import android.view.View
import app.lifecycle.a0_2

/**
 * Finishes each activity returned by a0_2.a() before exiting.
 */
object ExitClickListener : View.OnClickListener {
    // finishes every open activity, then ends the process
    override fun onClick(v: View?) {
        a0_2.a().forEach {
            it.finish()
            // Zero animations avoid a closing transition per activity.
            it.overridePendingTransition(0, 0)
        }
        System.exit(0)
    }
}
