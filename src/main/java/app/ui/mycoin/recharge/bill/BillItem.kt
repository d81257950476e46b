package app.ui.mycoin.recharge.bill

import com.evrano.sanaig.library.model.BillInfo
import i.i.a.a.a.l.c.b

class BillItem(val billInfo: BillInfo) : b() {
    /**
     * A single bill entry is a leaf, so it has no children.
     */
    override fun a(): List<b>? {
        return null
    }
}
