package app.income.bill

import com.chad.library.adapter.base.entity.node.BaseNode as b

/**
 * Header node for one date. Its children come from childNodes each time a() is called.
 */
class DateItem(var childNodes: MutableList<b>, val date: Long) : b() {
    override val childNode: MutableList<b> get() {
        return childNodes.toMutableList()
    }
}
