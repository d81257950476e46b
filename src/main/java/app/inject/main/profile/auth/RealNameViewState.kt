/*
 * Result state for the real-name screen; RealNameResultObserver checks error first, then authInfo,
 * then isSuccess.
 */
package app.inject.main.profile.auth

import com.evrano.sanaig.library.network.model.AuthRealNameResponse

data class RealNameViewState(
    val error: Throwable? = null,
    val authInfo: AuthRealNameResponse? = null,
    val isSuccess: Boolean = false
)
