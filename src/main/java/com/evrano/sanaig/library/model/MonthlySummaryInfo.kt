package com.evrano.sanaig.library.model

import com.google.gson.annotations.SerializedName

/**
 * Amounts are strings defaulting to "0"; amountRMB comes from "amount_rmb".
 */
data class MonthlySummaryInfo(
        val year: Int = 0,
        val month: Int = 0,
        val amount: String = "0",
        @SerializedName("amount_rmb")
        val amountRMB: String = "0"
) {
    /** The amount in diamonds and in yuan, as the monthly rows show them. */
    val diamond: String get() = amount
    val money: String get() = amountRMB
}
