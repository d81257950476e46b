/*
 * Pairs a feed entry's type with its content, and both may be null.
 */
package com.evrano.sanaig.library.model

data class FeedInfo(
    var type: FeedType? = null,
    var content: FeedContent? = null,
    )
