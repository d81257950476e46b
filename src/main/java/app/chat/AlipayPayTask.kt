/*
 * Runs the Alipay SDK's payV2 on whatever thread executes this Runnable, then hands the result map
 * to PayManager's main-looper handler as a message with what = 1.
 */
package app.chat

import android.app.Activity
import android.os.Message
import com.alipay.sdk.app.PayTask
import com.evrano.sanaig.library.network.model.AlipayResponse

class AlipayPayTask(private val manager: PayManager, private val activity: Activity, private val response: AlipayResponse) : Runnable {
    override fun run() {
        val payTask = PayTask(activity)
        val result: Map<String, String> = payTask.payV2(response.orderInfo, true)
        val msg = Message()
        msg.what = 1
        msg.obj = result
        manager.handler.sendMessage(msg)
    }

}
