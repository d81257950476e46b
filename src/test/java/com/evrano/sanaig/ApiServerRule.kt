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
        // On the free port the build reserved and names (the app reads the address at start), else any free one.
        private val shared: ApiServer by lazy {
            ApiServer.start(System.getProperty("sanaig.api.url")?.let { java.net.URI(it).port } ?: 0)
        }
    }
}
