/*
 * Holds a coin total that Gson reads from the JSON key "amount".
 */
package com.evrano.sanaig.library.model

import com.google.gson.annotations.SerializedName

data class CoinSummary(
    @SerializedName("amount")
    var totalAmount: String? = null,
)
