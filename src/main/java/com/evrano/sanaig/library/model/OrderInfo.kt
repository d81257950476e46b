/*
 * Holds one order read through Gson; the keys id and product_id fill orderId and productId.
 */
package com.evrano.sanaig.library.model

import com.google.gson.annotations.SerializedName

data class OrderInfo(
    @field:SerializedName(value = "id") var orderId: String?,
    var amount: String?,
    var price: Number?,
    @field:SerializedName(value = "product_id") var productId: String?,
    var status: OrderStatus?
)
