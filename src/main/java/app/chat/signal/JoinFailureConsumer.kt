/*
 * Passes a join error, cast to Throwable, to the optional callback's onException.
 */
package app.chat.signal

import com.netease.nimlib.sdk.RequestCallback
import io.reactivex.rxjava3.functions.Consumer

class JoinFailureConsumer(private val callback: RequestCallback<Void>?) : Consumer<Any> {

  override fun accept(throwable: Any) {
    callback?.onException(throwable as Throwable)
  }
}
