/*
 * Holds the start of a real-name certification: certify_id and certify_url, read from JSON.
 */
package com.evrano.sanaig.library.network.model

import com.google.gson.annotations.SerializedName

data class AuthRealNameResponse(
    @SerializedName("certify_id") var certifyId: String,
    @SerializedName("certify_url") var certifyUrl: String
)
