/*
 * Casts the emitted value to G2Token and gives only its accessToken string to the optional
 * callback.
 */
package app.chat.signal

import com.evrano.sanaig.library.model.G2Token
import com.netease.nimlib.sdk.RequestCallback
import io.reactivex.rxjava3.functions.Consumer

class TokenSuccessConsumer(private val callback: RequestCallback<String>?) : Consumer<Any> {

  override fun accept(token: Any) {
    // An emitted value of any other type throws ClassCastException here.
    val g2Token = token as G2Token
    callback?.onSuccess(g2Token.accessToken)
  }
}
