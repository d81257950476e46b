/*
 * Reacts to the hometown-location switch by swapping the session's effective location between the
 * user's hometown and the device location. Turning it on needs a hometown on the user and a known
 * coordinate for it; if either is missing, a toast explains and the switch is forced back off. On
 * success, or when the switch is turned off, the new location is posted on the "LocationChange"
 * bus so listeners refresh.
 */
package app.setting

import android.widget.Switch

import com.evrano.sanaig.R
import com.evrano.sanaig.library.model.SLocation
import com.evrano.sanaig.ui.setting.SettingActivity
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus

import io.reactivex.rxjava3.functions.Consumer

import app.chat.CityLocationCache
import app.storage.UserSession

class HometownSwitchListener(
    private val activity: SettingActivity
) : Consumer<Boolean> {

    override fun accept(select: Boolean) {
        if (select) {
            val hometown = UserSession.userInfo?.user?.hometown
            if (hometown == null) {
                ToastUtils.showShort(R.string.hometown_empty)
                // Unchecks the switch so the UI matches the unchanged session.
                activity.findViewById<Switch>(R.id.switch_hometown_location).isChecked = false
            } else {
                val cityLocationCache = CityLocationCache()
                // Prefer the city's location, fall back to the province's
                val location = cityLocationCache.cityLocations[hometown.city]
                    ?: cityLocationCache.cityLocations[hometown.province]

                if (location == null) {
                    ToastUtils.showShort(R.string.hometown_location_unknown)
                    activity.findViewById<Switch>(R.id.switch_hometown_location).isChecked = false
                } else {
                    // The flag, location and label are written before the bus post, so any
                    // subscriber that reads UserSession sees the new state.
                    UserSession.setUseHomeTownLocation(select)
                    UserSession.homeTownLocation = location
                    // These code prefixes show the province instead of the city
                    UserSession.city = if (
                        hometown.code.startsWith("11") ||
                        hometown.code.startsWith("12") ||
                        hometown.code.startsWith("31") ||
                        hometown.code.startsWith("50")
                    ) {
                        "家乡:${hometown.province}"
                    } else {
                        "家乡:${hometown.city}"
                    }
                    LiveEventBus
                        .get("LocationChange", SLocation::class.java)
                        .post(location)
                }
            }
        } else {
            // Turning it off clears the hometown state and re-posts the session's current
            // location, which may be null.
            UserSession.setUseHomeTownLocation(select)
            UserSession.homeTownLocation = null
            UserSession.city = ""
            LiveEventBus
                .get("LocationChange", SLocation::class.java)
                .post(UserSession.location)
        }
    }
}
