package util

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils

/** The activities of the app, as utilcode tracks them. */
object ActivityHolder {
    @JvmStatic
    fun getTopActivity(): Activity? = ActivityUtils.getTopActivity()
}
