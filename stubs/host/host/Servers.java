package host;

import backend.Backend;

/**
 * Part of the host: starts the backend replacement on this machine once and points the app at it
 * through its setting (youzi.baseUrl).
 */
public final class Servers {
    private static String baseUrl;

    private Servers() {
    }

    public static synchronized String start() throws Exception {
        if (baseUrl == null) {
            baseUrl = "http://127.0.0.1:" + Backend.start(0) + "/";
            System.setProperty("youzi.baseUrl", baseUrl);
        }
        return baseUrl;
    }
}
