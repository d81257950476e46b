package app.income.bill

import com.evrano.sanaig.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.lifecycle.q_2
import i.i.a.a.a.l.c.b

/**
 * b() returns 0, apart from BillItemProvider's 1.
 */
class DateItemProvider : i.i.a.a.a.o.b<b>() {
    override fun b(): Int {
        return 0
    }

    override fun c(): Int {
        return 2131493225
    }

    override fun a(helper: BaseViewHolder, data: b) {
        // Only DateItem nodes get a title, built from date with the "yyyy-MM-dd" pattern.
        if (data is DateItem) {
            helper.setText(R.id.tv_title, q_2.h(data.date, "yyyy-MM-dd"))
        }
    }
}
