/*
 * Copies the route extras imId, chargeSource and chargeTitle from the intent into
 * ChargePopupActivity's fields. The cast throws for any other object passed in.
 */
package com.evrano.sanaig.ui.charge

import com.alibaba.android.arouter.facade.template.ISyringe

public class `ChargePopupActivity$$ARouter$$Autowired` : ISyringe {

    override fun inject(`object`: Any) {
        val target = `object` as ChargePopupActivity
        // A missing key keeps the field's current value.
        target.imId = target.intent.getExtras()?.getString("imId", target.imId) ?: target.imId
        // With no extras bundle at all, the safe call yields null and the field keeps its value.
        target.chargeSource = target.intent.getExtras()?.getString("chargeSource", target.chargeSource) ?: target.chargeSource
        target.chargeTitle = target.intent.getExtras()?.getString("chargeTitle", target.chargeTitle) ?: target.chargeTitle
    }
}
