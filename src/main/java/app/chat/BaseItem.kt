package app.chat

import i.j.b.a

data class BaseItem(val value: Int, val name: String): a {

    /**
     * The interface method yields name alone, and value plays no part in it.
     */
    override fun a(): String {
        return name
    }
}
