/*
 * Holds scene names as string constants; each constant's Kotlin name differs from its string
 * value.
 */
package com.evrano.sanaig.library.network.model.request

object SceneType {
    const val TIMBER = "TIMER"
    const val AppStart = "STARTUP"

    const val NoChat = "NO_CHAT"
}
