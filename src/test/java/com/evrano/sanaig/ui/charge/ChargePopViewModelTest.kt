/*
 * Checks the charge popup's loading path without a screen. A view model set for a wallet charge
 * feeds ChargeInitLoader, and ChargeStateMapper turns the first emission into a state whose
 * balance and recharge list come from the signed-in account on the server.
 */
package com.evrano.sanaig.ui.charge

import app.charge.pop.ChargeInitLoader
import app.charge.pop.ChargeStateMapper
import app.session.ChargeRepository
import com.evrano.sanaig.ApiServerRule
import com.evrano.sanaig.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test

class ChargePopViewModelTest : AppTest() {
    @get:Rule
    val server = ApiServerRule()

    @Test
    fun loadsTheBalanceAndThePopupRechargeListFromTheServer() {
        server.signIn("13800000011")
        val model = handBuilt(ChargePopViewModel(ChargeRepository()))
        model.walletCharge = true
        val state = ChargeStateMapper.apply(ChargeInitLoader(model).apply(Unit).blockingFirst())
        assertFalse(state.isLoading)
        // The balance is compared with a fresh coinSummary call, so both values come from the same
        // server account.
        assertEquals(ChargeRepository().coinSummary().blockingFirst().totalAmount, state.coinSummary!!.totalAmount)
        assertTrue(state.chargeList!!.isNotEmpty())
    }
}
