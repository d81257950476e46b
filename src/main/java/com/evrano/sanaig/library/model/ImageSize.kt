/*
 * Lists three image size names, from thumbnail up to original.
 */
package com.evrano.sanaig.library.model

enum class ImageSize(val value: String) {
    THUMBNAIL("thumbnail"),
    MEDIUM("medium"),
    ORIGINAL("original")
}
