/*
 * One bill-screen snapshot: loading flag, optional error, optional loaded bill.
 */
package app.av.bill

import com.evrano.sanaig.library.model.G2Bill

data class AVBillViewState(val isLoading: Boolean = false,
                           val error: Throwable? = null,
                           val billInfo: G2Bill? = null)
