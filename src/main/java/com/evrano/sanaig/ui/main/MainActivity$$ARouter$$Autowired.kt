/*
 * When ARouter injects MainActivity, fills initialTab from the launching intent's "tab" extra. If
 * the extras are missing or lack that key, the current initialTab is kept.
 */
package com.evrano.sanaig.ui.main

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MainActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MainActivity
        substitute.initialTab =
            substitute.intent.extras?.getString("tab", substitute.initialTab) ?: substitute.initialTab
    }
}
