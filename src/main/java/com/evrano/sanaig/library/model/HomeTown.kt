/*
 * Holds a city, its province and a code, all required and read-only.
 */
package com.evrano.sanaig.library.model

data class HomeTown(
        val city: String,
        val province: String,
        val code: String
)
