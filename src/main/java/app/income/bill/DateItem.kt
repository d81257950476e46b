/*
 * Date header node; every read of childNode returns a new copy of childNodes.
 */
package app.income.bill

import com.chad.library.adapter.base.entity.node.BaseNode

class DateItem(var childNodes: MutableList<BaseNode>, val date: Long) : BaseNode() {
    override val childNode: MutableList<BaseNode> get() {
        return childNodes.toMutableList()
    }
}
