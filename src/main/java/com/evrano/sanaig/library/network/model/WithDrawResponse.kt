/*
 * Withdrawal result: the order id, read from the JSON key order_id, plus its status.
 */
package com.evrano.sanaig.library.network.model

import com.google.gson.annotations.SerializedName

data class WithDrawResponse(
    @SerializedName("order_id")
    val orderId: String,
    val status: WithDrawStatus
)
