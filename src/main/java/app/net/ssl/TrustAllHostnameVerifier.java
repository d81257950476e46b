/*
 * Provides one shared HostnameVerifier whose verify() returns the answer of the platform default
 * verifier. That verifier is read from HttpsURLConnection once, when this class is initialized.
 */
package app.net.ssl;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class TrustAllHostnameVerifier implements HostnameVerifier {
    /**
     * Later calls to HttpsURLConnection.setDefaultHostnameVerifier do not change the verifier held
     * here.
     */
    private static final HostnameVerifier PLATFORM_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    public static final TrustAllHostnameVerifier INSTANCE = new TrustAllHostnameVerifier();

    @Override // javax.net.ssl.HostnameVerifier
    public final boolean verify(String hostname, SSLSession session) {
        return PLATFORM_VERIFIER.verify(hostname, session);
    }
}
