/*
 * Holds a server error code, which is zero by default, and an optional message that is kept
 * private.
 */
package com.evrano.sanaig.library.network

data class ServerError(
    var code: Int = 0,
    private var message: String? = null
)
