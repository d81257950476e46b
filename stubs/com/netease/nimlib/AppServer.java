// Stand-in for the NetEase IM server's link to the app's own server (not served): the in-memory IM asks the
// app server (the API server stand-in at the system property sanaig.api.url, which may run in another
// process) over HTTP for an account's name and avatar, and hands it one-to-one messages to check, as the IM
// server's callback does. Without that property there is no app server to ask.
package com.netease.nimlib;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

final class AppServer {
    private AppServer() {
    }

    /** GET path, or POST body to it: the app server's JSON answer (a refusal carries its "code"), or null when none answers. */
    static JsonObject call(String path, JsonObject body) {
        String base = System.getProperty("sanaig.api.url");
        if (base == null) return null;
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(base.replaceAll("/+$", "") + "/" + path).openConnection();
            http.setConnectTimeout(2000);
            http.setReadTimeout(5000);
            if (body != null) {
                http.setDoOutput(true);
                http.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = http.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            InputStream answer = http.getResponseCode() < 400 ? http.getInputStream() : http.getErrorStream();
            try (Reader reader = new InputStreamReader(answer, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(reader).getAsJsonObject();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
