/*
 * Holds the VIP flag read from JSON key "vp", false by default.
 */
package com.evrano.sanaig.library.model

import com.google.gson.annotations.SerializedName

data class VipInfo(
    @SerializedName("vp")
    val isVip: Boolean = false
)
