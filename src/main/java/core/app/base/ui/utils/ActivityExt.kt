package core.app.base.ui.utils

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils

/** An activity that is there and neither finishing nor destroyed. */
fun Activity?.isValid(): Boolean = this != null && ActivityUtils.isActivityAlive(this)
