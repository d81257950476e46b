/*
 * Holds a generic reply with a private isOK flag that is true by default.
 */
package com.evrano.sanaig.library.network.model

data class BaseResponse(
    private val isOK: Boolean = true
)
