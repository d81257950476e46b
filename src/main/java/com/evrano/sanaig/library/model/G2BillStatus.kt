/*
 * Holds the two bill status values, each with its lowercase string.
 */
package com.evrano.sanaig.library.model

enum class G2BillStatus(val value: String) {
    OK("ok"),
    PORN("porn")
}
