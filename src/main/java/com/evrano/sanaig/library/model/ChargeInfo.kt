/*
 * Describes one purchasable charge option, with Gson-mapped extra and total amounts, a selection
 * flag and a price formatter.
 */
package com.evrano.sanaig.library.model

import com.google.gson.annotations.SerializedName
import java.text.DecimalFormat

data class ChargeInfo(
  var id: String? = null,
  var title: String? = null,
  var summary: String? = null,
  var description: String? = null,
  var price: Number? = null,
  var amount: String? = null,
  var selected: Boolean = false,
  @SerializedName("extra_amount")
  var extraAmount: String? = null,
  @SerializedName("total_amount")
  var totalAmount: String? = null
) {
  /**
   * Formats price with no grouping and no trailing zeros, keeping up to eleven decimals: 6.50
   * gives "6.5" and 30 gives "30". Price must be non-null, because DecimalFormat rejects null with
   * an IllegalArgumentException.
   */
  fun formatPrice(): String {
    val decimalFormat = DecimalFormat("###################.###########")
    return decimalFormat.format(price)
  }
}
