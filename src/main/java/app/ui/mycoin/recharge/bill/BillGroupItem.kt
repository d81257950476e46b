package app.ui.mycoin.recharge.bill

import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * Date header node for the bill list. Its bill nodes are returned through childNode.
 */
class BillGroupItem(var childNodes: MutableList<BaseNode>, val timestamp: Long) : BaseNode() {
    override val childNode: MutableList<BaseNode> get() {
        return childNodes
    }
}
