/*
 * Sends the user to settings to enable location. If the GPS provider is on, it opens this app's
 * details settings; otherwise it opens the system location-source screen.
 */
package com.evrano.sanaig.ui.main.feed

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.Utils

object LocationSettingsClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        if (isLocationEnabled()) {
            // 如果系统已开启GPS
            PermissionUtils.launchAppDetailsSettings()
        } else {
            // 如果系统没有开启GPS，则打开系统设置界面
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            val activity = Utils.getApp()
            // The intent is started from the Application returned by Utils.getApp(), not from an
            // Activity, which requires FLAG_ACTIVITY_NEW_TASK.
            activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    /** Whether the system location (GPS) is switched on. */
    fun isLocationEnabled(): Boolean =
        (Utils.getApp().getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .isProviderEnabled(LocationManager.GPS_PROVIDER)
}
