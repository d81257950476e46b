/*
 * Shows coin bill history as a two-level list. Group headers span the full row and bill rows sit
 * beneath them, and each node reaches its provider through the type number that getItemType
 * returns.
 */
package com.evrano.sanaig.ui.main.mycoin.adapter

import app.ui.mycoin.recharge.bill.BillGroupItem
import app.ui.mycoin.recharge.bill.BillGroupProvider
import app.ui.mycoin.recharge.bill.BillItem
import app.ui.mycoin.recharge.bill.BillItemProvider
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode

class CoinHistoryAdapter : BaseNodeAdapter() {
    init {
        addFullSpanNodeProvider(BillGroupProvider())
        addNodeProvider(BillItemProvider())
    }

    /**
     * Maps each node to a type number: 0 for a BillGroupItem, 1 for a BillItem, and -1 for any
     * other node.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val obj = data[position]
        return when (obj) {
            is BillGroupItem -> 0
            is BillItem -> 1
            else -> -1
        }
    }

}
