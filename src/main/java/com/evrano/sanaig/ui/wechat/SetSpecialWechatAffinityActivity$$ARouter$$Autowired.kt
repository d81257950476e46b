/*
 * Fills the activity's userId from the launching intent's extras, after looking up ARouter's
 * SerializationService. When the intent has no extras or no "userId" string, the field keeps
 * whatever value it already held.
 */
package com.evrano.sanaig.ui.wechat

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SetSpecialWechatAffinityActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SetSpecialWechatAffinityActivity
        substitute.userId =
            if (null == substitute.intent.extras) substitute.userId else substitute.intent.extras!!
                .getString("userId", substitute.userId)
    }
}
