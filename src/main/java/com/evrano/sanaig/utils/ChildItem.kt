package com.evrano.sanaig.utils

/**
 * Recursive tree node; children may be null.
 */
data class ChildItem(
    val code: String,
    val name: String,
    val children: List<ChildItem>?
)
