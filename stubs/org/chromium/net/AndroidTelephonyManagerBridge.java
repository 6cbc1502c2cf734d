// Plain stand-in for a Cronet internal that cronet-api doesn't ship; members used by the first commit only.
package org.chromium.net;

public final class AndroidTelephonyManagerBridge {
    /** Refreshes the telephony state; this stand-in keeps none. */
    public static void a(AndroidTelephonyManagerBridge bridge) {
    }
}
