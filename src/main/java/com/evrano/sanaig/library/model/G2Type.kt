/*
 * Lists the two G2 types, VIDEO and AUDIO, each with a matching uppercase value.
 */
package com.evrano.sanaig.library.model

enum class  G2Type(val value: String) {
    VIDEO("VIDEO"),
    AUDIO("AUDIO"),
}
