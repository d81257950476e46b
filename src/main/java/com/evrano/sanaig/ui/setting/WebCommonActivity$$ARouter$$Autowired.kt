/*
 * Fills WebCommonActivity's url and title from its intent extras when ARouter injects it. A field
 * keeps its current value when the extras bundle or the key is missing.
 */
package com.evrano.sanaig.ui.setting

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `WebCommonActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any ) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject receives any object other than a
        // WebCommonActivity.
        val target =  `object` as WebCommonActivity

        target.url = target.intent.getExtras()?.getString("url", target.url) ?: target.url
        target.title = target.intent.getExtras()?.getString("title", target.title) ?: target.title
    }
}
