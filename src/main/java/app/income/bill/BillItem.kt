package app.income.bill

import com.evrano.sanaig.library.model.BillInfo
import i.i.a.a.a.l.c.b

/**
 * Leaf node for one bill. a() returns null, so it has no children.
 */
class BillItem(val billInfo: BillInfo) : b() {
    override fun a(): List<b>? {
        return null
    }
}
