/*
 * Records one bill entry with nullable text fields and a timestamp that defaults to zero.
 */
package com.evrano.sanaig.library.model

data class BillInfo(
  var amount: String? = null,
  var description: String? = null,
  var source: String? = null,
  var timestamp: Long = 0
)
