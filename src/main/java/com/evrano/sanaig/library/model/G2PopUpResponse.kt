/*
 * Wraps a list of users, which stays null unless one is given.
 */
package com.evrano.sanaig.library.model

data class G2PopUpResponse(
        val users: List<User>? = null
)
