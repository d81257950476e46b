package app.ui.mycoin.recharge.bill

import com.evrano.sanaig.library.model.BillInfo
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * Leaf node that wraps one BillInfo. A null childNode means it has no children.
 */
class BillItem(val billInfo: BillInfo) : BaseNode() {
    override val childNode: MutableList<BaseNode>? get() {
        return null
    }
}
