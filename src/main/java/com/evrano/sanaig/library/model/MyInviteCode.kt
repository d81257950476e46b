package com.evrano.sanaig.library.model

/**
 * The own invite code, the user whose code this account bound (null if none) and whether this
 * account finished the real-people check.
 */
data class MyInviteCode(
    val myCode: String? = null,
    val target: User? = null,
    val finishAuth: Boolean = false
)
