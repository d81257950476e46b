/*
 * Adds a bearer Authorization header built from the stored session access token to each outgoing
 * request. When that token is empty, the request passes through unchanged.
 */
package app.network.interceptor

import app.storage.UserSession
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val accessToken = UserSession.accessToken
        if (accessToken.isNotEmpty()) {
            val r = request.newBuilder().addHeader(
                "Authorization",
                "Bearer $accessToken"
            ).build()
            return chain.proceed(r)
        }
        return chain.proceed(request)
    }
}
