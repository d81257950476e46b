/*
 * Binds MonthlyIncomeItem rows, showing the date and three income entries.
 */
package com.evrano.sanaig.ui.main.income.adapter

import com.evrano.sanaig.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import shared.app.core.ui.main.income.MonthlyIncomeItem

class InComeMonthlyAdapter(layoutResId: Int, data: MutableList<MonthlyIncomeItem>) :
    BaseQuickAdapter<MonthlyIncomeItem, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: MonthlyIncomeItem) {
        holder.setText(R.id.tv_date, item.date)
        // Each entry shows its diamond count followed by a fixed label, then its money amount in
        // parentheses with a unit label. The three entries share this pattern and differ only in
        // the source field and the target view.
        val textA = "${item.firstIncome.diamond}钻石(${item.firstIncome.money}元)"
        val textB = "${item.secondIncome.diamond}钻石(${item.secondIncome.money}元)"
        val textC = "${item.thirdIncome.diamond}钻石(${item.thirdIncome.money}元)"
        holder.setText(R.id.tv_text_a, textA)
        holder.setText(R.id.tv_text_b, textB)
        holder.setText(R.id.tv_text_c, textC)
    }
}
