/*
 * Pairs the monthly income rows with the monthly withdrawal rows.
 */
package com.evrano.sanaig.library.model

data class IncomeMonthlySummary(
        var income: List<MonthlySummaryInfo>,
        var withdraw: List<MonthlySummaryInfo>
)
