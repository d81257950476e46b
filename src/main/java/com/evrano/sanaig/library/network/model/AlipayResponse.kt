/*
 * Holds the result of an Alipay order: order_id and the order_info string, mapped by Gson.
 */
package com.evrano.sanaig.library.network.model

import com.google.gson.annotations.SerializedName

data class AlipayResponse(
    @SerializedName("order_id") private var orderId: String,
    @SerializedName("order_info") var orderInfo: String
)
