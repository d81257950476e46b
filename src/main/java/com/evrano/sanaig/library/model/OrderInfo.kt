package com.evrano.sanaig.library.model

import i.n.c.v.b

/**
 * Every field is nullable, so readers must cope with a partly filled order.
 */
data class OrderInfo(
    @field:b(value = "id") var orderId: String?,
    var amount: String?,
    var price: Number?,
    @field:b(value = "product_id") var productId: String?,
    var status: OrderStatus?
)
