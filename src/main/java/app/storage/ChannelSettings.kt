/*
 * Reads the distribution channel from the appSetting preferences, defaulting to main.
 */
package app.storage

import com.blankj.utilcode.util.SPUtils

object ChannelSettings {
    val spUtils = SPUtils.getInstance("appSetting")

    fun getChannel(): String {
        return spUtils.getString("kChannel", "main")
    }
}
