/*
 * Summarizes one G2 bill. Gson maps total_seconds to duration and income_per_minute to
 * perMinIncome. The settled flag defaults to false.
 */
package com.evrano.sanaig.library.model

import com.google.gson.annotations.SerializedName

data class G2Bill(
    @SerializedName("total_seconds")
    var duration: Long = 0,
    var income: String? = null,
    @SerializedName("income_per_minute")
    var perMinIncome: String? = null,
    var status: String? = null,
    var settled: Boolean = false
)
