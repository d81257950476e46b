/*
 * Opens this app's details page in the system settings when run.
 */
package app.ui.profile.beauty

import com.blankj.utilcode.util.PermissionUtils

object SdkCleanupTask : Runnable {
    override fun run() {
        PermissionUtils.launchAppDetailsSettings()
    }
}
