/*
 * A position-click callback that ignores every position it receives.
 */
package com.evrano.sanaig.ui.main.profile.presentation

object ItemClickNoOp : (Int) -> Unit {
    override fun invoke(p1: Int) {}
}
