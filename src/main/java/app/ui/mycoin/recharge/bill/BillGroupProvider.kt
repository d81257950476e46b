package app.ui.mycoin.recharge.bill

import com.evrano.sanaig.R
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import i.i.a.a.a.l.c.b

class BillGroupProvider : i.i.a.a.a.o.b() {
    override fun a(baseViewHolder: BaseViewHolder, item: b) {
        if (item is BillGroupItem) {
            // Shows only the day; entries below show the time.
            baseViewHolder.setText(R.id.textView, TimeUtils.millis2String(item.timestamp, "yyyy-MM-dd"))
        }
    }

    override fun b(): Int {
        // Type 0 marks group headers; bill entries use 1.
        return 0
    }

    override fun c(): Int {
        return R.layout.header_mycoin_group
    }
}
