package com.evrano.sanaig.ui.main.feed

import android.content.Intent
import android.provider.Settings
import android.view.View
import app.lifecycle.l
import app.lifecycle.m
import o.g

object LocationSettingsClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        if (g.U()) {
            // 如果系统已开启GPS
            l.c()
        } else {
            // 如果系统没有开启GPS，则打开系统设置界面
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            val activity = m.x()
            activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
