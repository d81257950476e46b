/*
 * Response body holding a list of users; the list itself may be null.
 */
package com.evrano.sanaig.library.network.model

import com.evrano.sanaig.library.model.User

data class ContactResponse(
    val users: List<User>?
)
