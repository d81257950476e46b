/*
 * Handles a loaded Alipay order by starting a new thread for each response, which runs
 * AlipayPayTask with PayManager away from the thread that delivered the response.
 */
package app.charge.pop

import app.chat.AlipayPayTask
import app.chat.PayManager
import com.evrano.sanaig.library.network.model.AlipayResponse
import com.evrano.sanaig.ui.charge.ChargePopupActivity

class ChargeResponseConsumer(
    private val activity: ChargePopupActivity,
) : io.reactivex.rxjava3.functions.Consumer<AlipayResponse> {
    override fun accept(response: AlipayResponse) {
        val payManager = PayManager
        Thread(AlipayPayTask(payManager, activity, response)).start()
    }
}
