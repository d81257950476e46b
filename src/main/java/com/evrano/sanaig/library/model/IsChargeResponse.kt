/*
 * Carries a single charged flag, which is false when not given.
 */
package com.evrano.sanaig.library.model

data class IsChargeResponse(val charged: Boolean = false) {
}
