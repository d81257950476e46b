/*
 * Injector that ARouter's Autowired mechanism calls for ProfileActivity. It copies the "userId"
 * string extra into the activity, keeping the current value when there are no extras or the key is
 * missing.
 */
package com.evrano.sanaig.ui.main.profile.presentation

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ProfileActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: ProfileActivity = target as ProfileActivity
        val key = "userId"
        // getString with a default returns substitute.userId when the key is absent, so an
        // existing value survives.
        substitute.userId =
            if (null == substitute.intent.extras) substitute.userId else substitute.intent.extras!!.getString(
                key, substitute.userId
            )
    }

}
