package app.ui.mycoin.recharge.bill

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.netease.nim.uikit.R
import i.i.a.a.a.l.c.b
import com.evrano.sanaig.R as AppR

class BillItemProvider : i.i.a.a.a.o.b() {
    override fun a(baseViewHolder: BaseViewHolder, item: b) {
        if (item is BillItem) {
            baseViewHolder.setText(AppR.id.tv_amount, item.billInfo.amount)
            baseViewHolder.setText(R.id.tv_title, item.billInfo.description)
            baseViewHolder.setText(
                AppR.id.tv_subtitle, TimeUtils.millis2String(item.billInfo.timestamp, "HH:mm") +
                        (when {
                            // Suffix appears only when source is non-empty, e.g. "09:05 · 来自" plus
                            // source.
                            item.billInfo.source.isNotEmpty() -> " · 来自${item.billInfo.source}"
                            else -> ""
                        })
            )
        }
    }

    override fun b(): Int {
        // Entry type 1; BillGroupProvider uses 0, so they must differ.
        return 1
    }

    override fun c(): Int {
        return AppR.layout.item_mycoin_info
    }
}
