/*
 * Wraps a count of seconds that Gson reads from the JSON key "seconds", defaulting to zero.
 */
package com.evrano.sanaig.library.model

import com.google.gson.annotations.SerializedName

data class G2Duration(
    @SerializedName("seconds")
    var duration: Long = 0,
)
