package app.ui.mycoin.recharge.bill

import com.chad.library.adapter.base.entity.node.BaseNode as b

class BillGroupItem(var childNodes: MutableList<b>, val timestamp: Long) : b() {
    override val childNode: MutableList<b> get() {
        return childNodes
    }
}
