package com.evrano.sanaig.ui.av

import app.av.bill.AVBillViewState
import com.evrano.sanaig.waitFor
import app.av.bill.BillMapper
import app.data.remote.ApiException
import app.data.remote.SceneRepository
import app.storage.UserSession
import com.evrano.sanaig.ApiServerRule
import com.evrano.sanaig.AppTest
import com.evrano.sanaig.library.model.G2Bill
import com.evrano.sanaig.library.model.G2Type
import com.evrano.sanaig.library.network.model.request.JoinG2RoomRequest
import com.evrano.sanaig.library.network.model.request.QuitG2RoomRequest
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class AVBillViewModelTest : AppTest() {
    @get:Rule
    val server = ApiServerRule()

    @Test
    fun postsTheSettledBillOfTheRoom() {
        server.signIn("13800000031")
        val api = SceneRepository().api
        // Join at 1,000,000 and quit at 1,125,000 differ by 125,000. The bill expected below
        // carries 125, that difference divided by 1000.
        api.joinG2Room("bill-room", JoinG2RoomRequest(UserSession.uid.toLong(), G2Type.VIDEO, 1_000_000, true)).blockingSubscribe()
        api.quitG2Room("bill-room", QuitG2RoomRequest(1_125_000)).blockingSubscribe()
        val model = AVBillViewModel()
        val states = mutableListOf<AVBillViewState>()
        // observeForever records every posted state without a lifecycle owner, and the test waits
        // until the last one carries a bill.
        model.state.observeForever { states.add(it) }
        model.loadBill("bill-room")
        waitFor { states.lastOrNull()?.billInfo != null }
        assertEquals(AVBillViewState(billInfo = G2Bill(125, "0", "0", "ok", true)), states.last())
    }

    @Test
    fun anUnsettledBillFailsSoItIsRetried() {
        // A bill with settled = false fails with BillCalculationError instead of passing through.
        BillMapper.apply(G2Bill(settled = false)).test().assertError(ApiException.BillCalculationError)
    }
}
