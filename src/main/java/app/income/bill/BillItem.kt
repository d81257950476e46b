package app.income.bill

import com.evrano.sanaig.library.model.BillInfo
import com.chad.library.adapter.base.entity.node.BaseNode as b

/**
 * Leaf node for one bill. a() returns null, so it has no children.
 */
class BillItem(val billInfo: BillInfo) : b() {
    override val childNode: MutableList<b>? get() {
        return null
    }
}
