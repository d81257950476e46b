package com.evrano.sanaig.library.utils

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView

/**
 * The app's centre popup base: XPopup's onCreate hands over to initViews(), where subclasses
 * look up and bind their views.
 */
abstract class SCenterPopupView(context: Context) : CenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        initViews()
    }

    open fun initViews() {}
}
