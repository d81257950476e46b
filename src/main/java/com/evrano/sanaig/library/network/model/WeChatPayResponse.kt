/*
 * Holds the WeChat Pay order fields (order id, prepay id, mch_id, package, nonce, timestamp), each
 * read from its annotated JSON key. It also holds sign, which has no annotation.
 */
package com.evrano.sanaig.library.network.model

import com.google.gson.annotations.SerializedName

data class WeChatPayResponse(
    @SerializedName("order_id") var orderId: String,
    @SerializedName("prepay_id") var prepayId: String,
    @SerializedName("mch_id") var partnerId: String,
    @SerializedName("package") var packageStr: String,
    @SerializedName("nonce") var nonceStr: String,
    @SerializedName("timestamp") var timeStamp: String,
    var sign: String
) {
}
