/*
 * Holds the signed-in user together with the access and IM tokens, which are read from the JSON
 * keys access_token and im_token.
 */
package com.evrano.sanaig.library.model

import com.google.gson.annotations.SerializedName

data class UserInfo(
    val user: User,
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("im_token") val imToken: String
)
