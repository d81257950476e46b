package com.evrano.sanaig

import apiserver.ApiServer
import app.data.remote.SceneRepository
import app.session.UserRepository
import com.evrano.sanaig.library.model.UserInfo
import com.evrano.sanaig.library.model.UserStage
import org.junit.rules.ExternalResource

/**
 * Points the app at the API server stand-in through the `sanaig.api.url` system property. One
 * server on a free 127.0.0.1 port serves every test in this JVM, since the app builds its HTTP
 * client once; tests keep apart by using their own phone numbers.
 */
class ApiServerRule : ExternalResource() {
    val server: ApiServer get() = shared

    /**
     * Logs [phone] in through the app's API (the dev flag skips the SMS code) and stores the
     * session as the login flow does; [initialized] marks the sign-up as finished.
     */
    fun signIn(phone: String, initialized: Boolean = false): UserInfo {
        val info = SceneRepository().api.loginSms(phone, "", true).blockingGet()
        val stored = if (initialized) info.copy(user = info.user.copy(stage = UserStage.INITIALIZED)) else info
        UserRepository().storeUserInfo(stored)
        return stored
    }

    override fun before() {
        System.setProperty("sanaig.api.url", shared.baseUrl())
    }

    companion object {
        // On the free port the build reserved and names (the app reads the address at start), else any free one.
        private val shared: ApiServer by lazy {
            ApiServer.start(System.getProperty("sanaig.api.url")?.let { java.net.URI(it).port } ?: 0)
        }
    }
}
