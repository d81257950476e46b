/*
 * Maps each amount unit to the lowercase string value it is known by.
 */
package com.evrano.sanaig.library.model

enum class AmountUnit(val value: String) {
    GOLD("gold"),
    DIAMOND("diamond"),
    RMB("rmb"),
}
