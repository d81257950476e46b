package com.evrano.sanaig

import apiserver.ApiServer
import org.junit.rules.ExternalResource

/**
 * Runs the API server stand-in on a free 127.0.0.1 port for each test and points the app at it through the
 * `sanaig.api.url` system property.
 */
class ApiServerRule : ExternalResource() {
    lateinit var server: ApiServer
        private set

    override fun before() {
        server = ApiServer.start(0)
        System.setProperty("sanaig.api.url", server.baseUrl())
    }

    override fun after() {
        server.stop()
        System.clearProperty("sanaig.api.url")
    }
}
