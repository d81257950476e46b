/*
 * Ignores the emitted join result and reports success with null to the optional callback.
 */
package app.chat.signal

import com.netease.nimlib.sdk.RequestCallback
import io.reactivex.rxjava3.functions.Consumer

class JoinSuccessConsumer(private val callback: RequestCallback<Void>?) : Consumer<Any> {

  override fun accept(ignore: Any) {
    callback?.onSuccess(null)
  }
}
