package app.ui.mycoin.recharge.bill

import com.evrano.sanaig.library.model.BillInfo
import com.chad.library.adapter.base.entity.node.BaseNode as b

class BillItem(val billInfo: BillInfo) : b() {
    /**
     * A single bill entry is a leaf, so it has no children.
     */
    override val childNode: MutableList<b>? get() {
        return null
    }
}
