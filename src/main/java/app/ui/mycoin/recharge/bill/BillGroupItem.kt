package app.ui.mycoin.recharge.bill

import com.chad.library.adapter.base.entity.node.BaseNode as b

class BillGroupItem(var childNodes: List<b>, val timestamp: Long) : b() {
    override val childNode: MutableList<b> get() {
        // Returns a copy, so callers can't change childNodes through it.
        return childNodes.toMutableList()
    }
}
