/*
 * Holds a wechat string and an affinity read from key "score", default "1000".
 */
package com.evrano.sanaig.library.model

import com.google.gson.annotations.SerializedName

data class UserWechatInfo(
    private val id: String? = null,
    @SerializedName("score")
    val affinity: String = "1000",
    val wechat: String = ""
)
