/*
 * Holds the result of a real-name certification; passed is false by default.
 */
package com.evrano.sanaig.library.network.model

data class AuthResultReponse(
    var passed: Boolean = false
)
