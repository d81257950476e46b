package app.ui.mycoin.recharge.bill

import i.i.a.a.a.l.c.b

class BillGroupItem(var childNodes: List<b>, val timestamp: Long) : b() {
    override fun a(): List<b> {
        // Returns a copy, so callers can't change childNodes through it.
        return childNodes.toList()
    }
}
