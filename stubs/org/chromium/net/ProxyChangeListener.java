// Plain stand-in for a Cronet internal that cronet-api doesn't ship; members used by the first commit only.
package org.chromium.net;

public final class ProxyChangeListener {
    /** Reports a proxy change; this stand-in has no native side to tell. */
    public static void a(ProxyChangeListener listener) {
    }
}
