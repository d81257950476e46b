/*
 * Wraps the nullable User that one feed entry carries.
 */
package com.evrano.sanaig.library.model

data class FeedContent(
    var user: User? = null
)
