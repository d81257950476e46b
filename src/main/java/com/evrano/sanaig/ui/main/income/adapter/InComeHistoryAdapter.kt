/*
 * Feeds a tree-style list of date rows and bill rows to the node adapter: date rows are registered
 * to span the full width, and getItemType tags each node by its runtime class.
 */
package com.evrano.sanaig.ui.main.income.adapter

import app.income.bill.BillItem
import app.income.bill.BillItemProvider
import app.income.bill.DateItem
import app.income.bill.DateItemProvider
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode

class InComeHistoryAdapter : BaseNodeAdapter() {

    init {
        addFullSpanNodeProvider(DateItemProvider())
        addNodeProvider(BillItemProvider())
    }

    /**
     * A DateItem yields 0, a BillItem yields 1, and any other node yields -1.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return when (data[position]) {
            is DateItem -> {
                0
            }
            is BillItem -> {
                1
            }
            else -> {
                -1
            }
        }
    }
}
