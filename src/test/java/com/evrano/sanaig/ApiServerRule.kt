package com.evrano.sanaig

import apiserver.ApiServer
import org.junit.rules.ExternalResource

/**
 * Points the app at the API server stand-in through the `sanaig.api.url` system property. One
 * server on a free 127.0.0.1 port serves every test in this JVM, since the app builds its HTTP
 * client once; tests keep apart by using their own phone numbers.
 */
class ApiServerRule : ExternalResource() {
    val server: ApiServer get() = shared

    override fun before() {
        System.setProperty("sanaig.api.url", shared.baseUrl())
    }

    companion object {
        private val shared: ApiServer by lazy { ApiServer.start(0) }
    }
}
