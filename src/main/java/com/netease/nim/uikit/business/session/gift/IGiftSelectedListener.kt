/*
 * Callback given to the gift page adapter; receives one chosen Gift per call.
 */
package com.netease.nim.uikit.business.session.gift

import com.evrano.sanaig.library.model.Gift

interface IGiftSelectedListener {
    fun onGiftSelected(gift: Gift)
}
