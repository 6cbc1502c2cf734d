/*
 * Holds, for all threads, the local server's port (-1 until set) and a static method that answers
 * proxy requests, which proxy calls by reflection.
 */
package com.github.catvod;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * The local server's port, and the loaded spider's proxy method that serves its /proxy requests.
 */
public final class Proxy {
    private static volatile int port = -1;
    private static volatile Method method;

    public static void set(int port) {
        Proxy.port = port;
    }

    public static int getPort() {
        return port;
    }

    public static void setMethod(Method method) {
        Proxy.method = method;
    }

    /** The spider's answer {status, mime type, body[, headers]}, or null when no spider proxy is loaded. */
    public static Object[] proxy(Map<String, String> params) throws Exception {
        // Read once into a local so a concurrent setMethod cannot swap it between the null check
        // and the call; exceptions from the call arrive wrapped in InvocationTargetException.
        Method spiderProxy = method;
        return spiderProxy == null ? null : (Object[]) spiderProxy.invoke(null, params);
    }
}
