/*
 * Binds each BillItem row: the amount, the description, and a subtitle with the time of day plus
 * the source when one is present. It shares the node list with BillGroupProvider and uses view
 * type 1 to tell rows from headers.
 */
package app.ui.mycoin.recharge.bill

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.netease.nim.uikit.R
import com.chad.library.adapter.base.entity.node.BaseNode
import com.evrano.sanaig.R as AppR

class BillItemProvider : com.chad.library.adapter.base.provider.BaseNodeProvider() {
    override fun convert(baseViewHolder: BaseViewHolder, item: BaseNode) {
        if (item is BillItem) {
            baseViewHolder.setText(AppR.id.tv_amount, item.billInfo.amount)
            // tv_title comes from the uikit R class; every other id and the layout come from the
            // app's AppR.
            baseViewHolder.setText(R.id.tv_title, item.billInfo.description)
            baseViewHolder.setText(
                AppR.id.tv_subtitle, TimeUtils.millis2String(item.billInfo.timestamp, "HH:mm") +
                        (when {
                            // A null or empty source leaves just the time, e.g. "14:05"; otherwise
                            // the source follows a separator, e.g. "14:05 · 来自Shop".
                            !item.billInfo.source.isNullOrEmpty() -> " · 来自${item.billInfo.source}"
                            else -> ""
                        })
            )
        }
    }

    override val itemViewType: Int get() {
        return 1
    }

    override val layoutId: Int get() {
        return AppR.layout.item_mycoin_info
    }
}
