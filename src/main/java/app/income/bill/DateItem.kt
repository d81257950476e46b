package app.income.bill

import i.i.a.a.a.l.c.b
import t.q.f

/**
 * Header node for one date. Its children come from childNodes each time a() is called.
 */
class DateItem(var childNodes: MutableList<b>, val date: Long) : b() {
    override fun a(): List<b> {
        return f.z(childNodes)
    }
}
