/*
 * Carries the fields of a real-name certification request, which Gson writes under the snake_case
 * keys given in the annotations.
 */
package com.evrano.sanaig.library.network.model.request

import com.google.gson.annotations.SerializedName

data class AuthRealNameRequest(
    @SerializedName("biz_code")
    val bizCode: String,
    @SerializedName("cert_name")
    val certName: String,
    @SerializedName("cert_no")
    val certNo: String,
    @SerializedName("return_url")
    val returnUrl: String // 认证后返回
)
