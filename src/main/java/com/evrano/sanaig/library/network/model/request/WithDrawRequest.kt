/*
 * Withdrawal body pairing an item id with a wallet platform; neither field has a key annotation.
 */
package com.evrano.sanaig.library.network.model.request

import com.evrano.sanaig.library.model.WalletPlatform

data class WithDrawRequest(
    val itemId: String,
    val channel: WalletPlatform,
)
