package shared.app.core.ui.main.income

import com.evrano.sanaig.library.model.MonthlySummaryInfo

/** One month of the monthly income summary: its title and three amounts, each in diamonds and yuan. */
data class MonthlyIncomeItem(
    val date: String,
    val firstIncome: MonthlySummaryInfo,
    val secondIncome: MonthlySummaryInfo,
    val thirdIncome: MonthlySummaryInfo
)
