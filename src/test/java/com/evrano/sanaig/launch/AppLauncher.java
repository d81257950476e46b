package com.evrano.sanaig.launch;

import apiserver.ApiServer;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command: starts the API server stand-in on 127.0.0.1, points the app at it, then runs
 * the app under Robolectric (LaunchApp). Native graphics first, for the
 * PNG; where they can't load (no native library for this machine), the screen is printed alone.
 */
public final class AppLauncher {
    public static void main(String[] args) {
        ApiServer server = ApiServer.start(0);
        System.setProperty("sanaig.api.url", server.baseUrl());
        System.out.println("API server stand-in: " + server.baseUrl());
        Result result = JUnitCore.runClasses(LaunchAppNative.class);
        if (!result.wasSuccessful()) {
            for (Failure failure : result.getFailures()) {
                System.out.println("native graphics failed: " + failure.getException());
            }
            result = JUnitCore.runClasses(LaunchApp.class);
            for (Failure failure : result.getFailures()) {
                System.out.println(failure.getTrace());
            }
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
