package com.evrano.sanaig.ui.main.task

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter's field injector for TaskActionActivity, written as its compiler would: fills action
 * from the "action" extra, keeping the current value when it is missing.
 */
public class `TaskActionActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as TaskActionActivity
        target.action = target.intent.getExtras()?.getString("action", target.action) ?: target.action
    }
}
