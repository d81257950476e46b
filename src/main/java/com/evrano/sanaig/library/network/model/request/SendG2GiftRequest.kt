/*
 * Body for sending a gift; accountId goes out under the key receiver, while giftId has no key
 * annotation.
 */
package com.evrano.sanaig.library.network.model.request

import com.google.gson.annotations.SerializedName

data class SendG2GiftRequest(
    val giftId: String,
    @SerializedName("receiver")
    val accountId: String,
)
