/*
 * Injects UnlockWechatActivity's userId and imId fields from the launching intent's extras. A
 * field keeps its current value when there are no extras or the key is absent.
 */
package com.evrano.sanaig.ui.wechat

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

open class `UnlockWechatActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val target: UnlockWechatActivity = `object` as UnlockWechatActivity
        // Read again for each field, so a null bundle leaves that field unchanged.
        var substitute = target.intent.extras
        // The current field value is passed as the default, so a missing key keeps it.
        target.userId = if (null == substitute) target.userId else substitute.getString(
            "userId",
            target.userId
        )
        substitute = target.intent.extras
        target.imId = if (null == substitute) target.imId else substitute.getString(
            "imId",
            target.imId
        )
    }
}
