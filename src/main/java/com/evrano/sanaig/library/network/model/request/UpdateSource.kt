/*
 * Marks where a profile update came from, with a lowercase string value for each entry.
 */
package com.evrano.sanaig.library.network.model.request

enum class UpdateSource(val value: String) {
    WIZARD("wizard"), PROFILE("profile")
}
