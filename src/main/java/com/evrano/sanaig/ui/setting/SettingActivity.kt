/*
 * Builds the settings screen. Three switches are first set from stored values, and their change
 * streams are then subscribed to consumers that act on each toggle. Three text items send their
 * clicks to SettingClickConsumer or LogoutConsumer. isChecked must be set before subscribing,
 * because checkedChanges emits the current state on subscribe, so each switch consumer receives
 * the stored value once at start.
 */
package com.evrano.sanaig.ui.setting

import android.os.Bundle
import android.widget.TextView
import com.evrano.sanaig.R
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.checkedChanges
import app.setting.HometownSwitchListener
import app.setting.SettingTitleBarListener
import app.storage.UserSession
import unnamed.SwitchChangeConsumer
import unnamed.SettingClickConsumer
import app.setting.LogoutConsumer
import autodispose2.autoDispose
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_setting.*

@AndroidEntryPoint
class SettingActivity : SimpleActivity() {
    companion object {
        const val initialValue: Int = 0
    }

    override fun getLayoutId() = R.layout.activity_setting

    private val navTitle: TextView by lazy {
        titleBar.findViewById<TextView>(R.id.tv_nav_title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        navTitle.text = getString(R.string.setting_title)
        switch_push.isChecked = UserSession.isNotificationEnabled
        // Auto-play is read straight from kv under kAutoPlayAudio. A missing key and a missing
        // store both read as on.
        switch_auto_play.isChecked = UserSession.kv?.getBoolean("kAutoPlayAudio", true) ?: true
        switch_hometown_location.isChecked = UserSession.isUseHomeTownLocation

        titleBar.setListener(SettingTitleBarListener(this))
        switch_push.checkedChanges().autoDispose(scopeProvider()).subscribe(SwitchChangeConsumer.push)
        switch_auto_play.checkedChanges().autoDispose(scopeProvider()).subscribe(SwitchChangeConsumer.autoPlay)
        switch_hometown_location.checkedChanges().autoDispose(scopeProvider()).subscribe(HometownSwitchListener(this))
        // Indexes 0 and 1 are what let SettingClickConsumer tell the about item from the contact
        // item.
        tv_about.clicks().autoDispose(scopeProvider()).subscribe(SettingClickConsumer(0, this))
        tv_contact.clicks()
            .autoDispose(scopeProvider())
            .subscribe(SettingClickConsumer(1, this))
        tv_sign_out.clicks().autoDispose(scopeProvider()).subscribe(LogoutConsumer)
    }
}
