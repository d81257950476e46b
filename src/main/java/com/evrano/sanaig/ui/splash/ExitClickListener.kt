package com.evrano.sanaig.ui.splash

import android.view.View
import com.blankj.utilcode.util.ActivityUtils

/**
 * Finishes each activity returned by ActivityUtils.getActivityList() before exiting.
 */
object ExitClickListener : View.OnClickListener {
    // finishes every open activity, then ends the process
    override fun onClick(v: View?) {
        ActivityUtils.getActivityList().forEach {
            it.finish()
            // Zero animations avoid a closing transition per activity.
            it.overridePendingTransition(0, 0)
        }
        System.exit(0)
    }
}
