/*
 * Holds a hide-location flag, false by default, and an optional location string.
 */
package com.evrano.sanaig.library.model

import com.google.gson.annotations.SerializedName

data class RemoteUserConfig(
    @SerializedName("hideLocation")
    val hideLocation: Boolean = false,
    @SerializedName("location")
    val location: String? = null,
)
