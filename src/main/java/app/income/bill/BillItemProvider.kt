package app.income.bill

import com.evrano.sanaig.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.lifecycle.q_2
import i.i.a.a.a.l.c.b

/**
 * b() returns 1 here and 0 in DateItemProvider, keeping the two node providers apart.
 */
class BillItemProvider : i.i.a.a.a.o.b<b>() {
    override fun b(): Int {
        return 1
    }

    override fun c(): Int {
        return 2131492983
    }

    override fun a(holder: BaseViewHolder, data: b) {
        // Nodes that are not BillItem are left unbound.
        if (data is BillItem) {
            holder.setText(R.id.tv_amount, data.billInfo.amount)
                .setText(R.id.tv_title, data.billInfo.description)

            var source = q_2.h(data.billInfo.timestamp, "HH:mm")

            // A non-empty source is appended after the time text as " · 来自" plus the source. An
            // empty one leaves the time text alone.
            if (data.billInfo.source.isNotEmpty()) {
                source += " · 来自" + data.billInfo.source
            }

            holder.setText(R.id.tv_message, source)
        }
    }
}
