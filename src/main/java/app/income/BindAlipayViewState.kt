/*
 * Bind-screen state; each shown producer sets one field, and the observer checks error first.
 */
package app.income

import com.evrano.sanaig.library.network.model.AlipayAuthReponse

data class BindAlipayViewState(
    val error: Throwable? = null,
    val authInfo: AlipayAuthReponse? = null,
    val bindSuccess: Boolean = false
)
