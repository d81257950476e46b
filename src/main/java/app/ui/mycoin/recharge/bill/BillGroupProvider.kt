/*
 * Binds BillGroupItem nodes to the group header layout and shows the timestamp as a yyyy-MM-dd
 * date. Other node types pass through untouched.
 */
package app.ui.mycoin.recharge.bill

import com.evrano.sanaig.R
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.entity.node.BaseNode

class BillGroupProvider : com.chad.library.adapter.base.provider.BaseNodeProvider() {
    override fun convert(baseViewHolder: BaseViewHolder, item: BaseNode) {
        if (item is BillGroupItem) {
            baseViewHolder.setText(R.id.textView, TimeUtils.millis2String(item.timestamp, "yyyy-MM-dd"))
        }
    }

    /**
     * Type 0 keeps group headers apart from BillItemProvider's rows, which use type 1.
     */
    override val itemViewType: Int get() {
        return 0
    }

    override val layoutId: Int get() {
        return R.layout.header_mycoin_group
    }
}
