package com.evrano.sanaig.ui.main.income

import com.evrano.sanaig.library.model.DiamondToCoinItem
import shared.app.core.ui.main.income.MonthlyIncomeItem

/** A row of the monthly summary, as its view model builds it. */
typealias InComeMonthlyModel = MonthlyIncomeItem

data class InComeMonthlyViewState(
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val list: MutableList<InComeMonthlyModel>? = null
)

data class DiamondToCoinViewState(
    val list: MutableList<DiamondToCoinItem>? = null,
    val error: Throwable? = null
)

data class BindWechatViewState(
    val isSuccess: Boolean = false,
    val error: Throwable? = null
)
