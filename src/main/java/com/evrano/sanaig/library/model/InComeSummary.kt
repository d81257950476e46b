/*
 * Holds income balances as decimal strings and derives the spendable balance from them.
 */
package com.evrano.sanaig.library.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class InComeSummary(
  @SerializedName("total_balance")
  var totalBalance: String? = null,
  @SerializedName("frozen_balance")
  var frozenBalance: String? = null,
  @SerializedName("income_today")
  var incomeToday: String? = null
) {
  /**
   * Subtracts the frozen balance from the total as BigDecimal and rounds half up to one decimal:
   * "100.25" minus "20.10" gives "80.2". Null or non-numeric input throws inside the try block and
   * falls back to "0.0".
   */
  fun getAvailableBalance(): String {
    return try {
      val balance = BigDecimal(totalBalance).subtract(BigDecimal(frozenBalance))
        .setScale(1, BigDecimal.ROUND_HALF_UP)
      balance.toString()
    } catch (e: Throwable) {
      "0.0"
    }
  }
}
