/*
 * Lists an order's states, each constant keeping its lowercase text in value.
 */
package com.evrano.sanaig.library.model

enum class OrderStatus(val value: String) {
    UNPAID("unpaid"),
    PAID("paid"),
    RECHARGED("recharged"),
    CLOSED("closed"),
}
