/*
 * Names the feed entry types, and USER is the only one defined.
 */
package com.evrano.sanaig.library.model

enum class FeedType(val value: String) {
    USER("USER")
}
