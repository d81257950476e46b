/*
 * Carries verification flags and the matching names for one account. Gson maps the snake_case JSON
 * keys onto these fields through the SerializedName annotations. A flag missing from the input
 * stays false, and a missing name stays null.
 */
package com.evrano.sanaig.library.model

import com.google.gson.annotations.SerializedName

data class AuthSummary(
    @SerializedName("real_people_auth")
    var realPeopleAuth: Boolean = false,
    @SerializedName("real_name_auth")
    var realNameAuth: Boolean = false,
    @SerializedName("alipay_auth")
    var alipayAuth: Boolean = false,
    @SerializedName("alipay_nickname")
    var aliPayNickName: String? = null,
    @SerializedName("real_name")
    var realName: String? = null
)
