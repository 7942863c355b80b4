package com.obleza.tv;

import stubserver.StubServer;

/**
 * The stand-in backend (stubs/server) for the start command and tests: started once, on a free
 * loopback port, with the app's base URL (the "api.base.url" property) pointed at it. The app
 * builds its Retrofit once, at the first request, so start this before the first request.
 */
public final class Backend {
    private static StubServer server;

    public static synchronized StubServer start() {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("api.base.url", server.baseUrl());
        }
        return server;
    }
}
