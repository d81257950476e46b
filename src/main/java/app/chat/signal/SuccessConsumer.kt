/*
 * Ignores the emitted value and reports success with null; G2CallServer uses it when closing a
 * room.
 */
package app.chat.signal

import com.netease.nimlib.sdk.RequestCallback
import io.reactivex.rxjava3.functions.Consumer

class SuccessConsumer(private val callback: RequestCallback<Void>?) : Consumer<Any> {

  override fun accept(ignore: Any) {
    callback?.onSuccess(null)
  }
}
