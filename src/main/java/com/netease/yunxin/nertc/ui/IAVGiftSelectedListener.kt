/*
 * Callback that receives the Gift a user taps in the gift pager.
 */
package com.netease.yunxin.nertc.ui

import com.evrano.sanaig.library.model.Gift

internal interface IAVGiftSelectedListener {
    fun onGiftSelected(gift: Gift)
}
