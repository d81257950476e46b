/*
 * Runs the view model's load function and view-state mapper directly, with no screen, for a
 * signed-in account. It checks that the wallet total matches a fresh ChargeRepository fetch and
 * that the recharge list is not empty.
 */
package com.evrano.sanaig.ui.main.mycoin

import app.inject.main.mycoin.LoadCoinDataFunction
import app.inject.main.mycoin.MyCoinViewState
import app.inject.main.mycoin.ToViewStateFunction
import app.session.ChargeRepository
import com.evrano.sanaig.ApiServerRule
import com.evrano.sanaig.AppTest
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test

class MyCoinViewModelTest : AppTest() {
    @get:Rule
    val server = ApiServerRule()

    @Test
    fun loadsTheWalletAndRechargeListFromTheServer() {
        server.signIn("13800000010")
        val model = handBuilt(MyCoinViewModel(ChargeRepository()))
        // apply(Unit) is cast to Observable and blockingFirst takes its first emission, which the
        // mapper then turns into the view state.
        val pair = (LoadCoinDataFunction(model).apply(Unit) as Observable<*>).blockingFirst()
        val state = ToViewStateFunction.apply(pair!!) as MyCoinViewState
        // The expected total comes from a second fetch rather than a fixed number.
        assertEquals(ChargeRepository().coinSummary().blockingFirst().totalAmount, state.coinSummary!!.totalAmount)
        assertTrue(state.chargeList!!.isNotEmpty())
    }
}
