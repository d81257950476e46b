package app.chat

import i.j.b.a

data class City(val code: String, val name: String): a {

    /**
     * The interface method yields name alone, and code plays no part in it.
     */
    override fun a(): String {
        return name
    }
}
