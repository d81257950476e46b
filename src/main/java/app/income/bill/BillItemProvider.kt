/*
 * Binds a BillItem row by setting tv_amount and tv_title directly and building the message line.
 * The message is the timestamp formatted as HH:mm, for example "14:05". When source is non-empty
 * it becomes "14:05 · 来自" plus the source. A node that is not a BillItem is left unbound.
 */
package app.income.bill

import com.evrano.sanaig.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * itemViewType is 1 here and 0 in DateItemProvider, keeping the two node providers apart.
 */
class BillItemProvider : com.chad.library.adapter.base.provider.BaseNodeProvider() {
    override val itemViewType: Int get() {
        return 1
    }

    override val layoutId: Int get() {
        return R.layout.item_income_bill
    }

    override fun convert(holder: BaseViewHolder, data: BaseNode) {
        if (data is BillItem) {
            holder.setText(R.id.tv_amount, data.billInfo.amount)
                .setText(R.id.tv_title, data.billInfo.description)

            var source = TimeUtils.millis2String(data.billInfo.timestamp, "HH:mm")

            if (!data.billInfo.source.isNullOrEmpty()) {
                source += " · 来自" + data.billInfo.source
            }

            holder.setText(R.id.tv_message, source)
        }
    }
}
