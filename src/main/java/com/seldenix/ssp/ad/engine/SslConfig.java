/*
 * Replaces the process-wide default socket factory for HttpsURLConnection. Passing nulls to init
 * makes the context use the platform's default key managers, trust managers and random source.
 */
package com.seldenix.ssp.ad.engine;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

/** Sets the TLS socket factory that HTTPS downloads use: the platform's TLS with its own trust. */
public class SslConfig {

    public static void configureSsl() throws Exception {
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, null, null);
        HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
    }
}
