package com.umeng.umzid.pro

import com.evrano.sanaig.library.model.ChargeInfo
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/** The first-charge popup loads the charge list only to cache it (getChargeList keeps it); the load is logged. */
object ChargeListSuccessHandler : Consumer<List<ChargeInfo>> {
    override fun accept(list: List<ChargeInfo>) {
        Timber.d("first-charge list: %d options", list.size)
    }
}

/** A failed load leaves the popup as it is; the next opening loads again. */
object ChargeListErrorHandler : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e)
    }
}
