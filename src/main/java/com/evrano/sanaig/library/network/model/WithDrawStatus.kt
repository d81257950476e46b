/*
 * Withdrawal states, each paired with its lowercase wire string in value.
 */
package com.evrano.sanaig.library.network.model

enum class WithDrawStatus(val value: String) {
    PENDING("pending"),
    COMPLETE("complete"),
    FAILED("failed");
}
