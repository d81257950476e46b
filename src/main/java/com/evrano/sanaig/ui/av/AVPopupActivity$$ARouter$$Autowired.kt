/*
 * Injects AVPopupActivity's user field from the intent's "user" parcelable extra when ARouter
 * injection runs for that activity.
 */
package com.evrano.sanaig.ui.av

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.evrano.sanaig.library.model.User

class `AVPopupActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as AVPopupActivity
        // When the extra is absent, user becomes null, and AVPopupActivity then finishes instead
        // of showing a popup.
        substitute.user = substitute.intent.getParcelableExtra<User>("user")
    }
}
