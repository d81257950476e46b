/*
 * Tree leaf holding one BillInfo; a null childNode means it has no children.
 */
package app.income.bill

import com.evrano.sanaig.library.model.BillInfo
import com.chad.library.adapter.base.entity.node.BaseNode

class BillItem(val billInfo: BillInfo) : BaseNode() {
    override val childNode: MutableList<BaseNode>? get() {
        return null
    }
}
