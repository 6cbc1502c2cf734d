// Small helpers: the cached spider jar's MD5 check and the device's LAN address.
package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.util.Collections;

import app.analytics2.FileUtils;

public final class Utils {
    /** Whether the cached jar of url exists and has this MD5 (hex). */
    public static boolean isJarCached(String url, String md5) {
        File file = FileUtils.getJarFile(url);
        // A missing file counts as not cached, and no hashing is done.
        if (!file.exists()) {
            return false;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // Reads in 8 KB chunks, so a large jar is never held in memory all at once.
            byte[] buffer = new byte[8192];
            for (int count; (count = in.read(buffer)) != -1; ) {
                digest.update(buffer, 0, count);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                // %02x writes each byte as two lowercase digits, padded, so byte 10 gives "0a" and
                // byte -1 gives "ff".
                hex.append(String.format("%02x", b));
            }
            // Case is ignored, so an uppercase md5 also matches; a null md5 never matches.
            return hex.toString().equalsIgnoreCase(md5);
        } catch (Exception e) {
            // A read error counts as not cached.
            return false;
        }
    }

    /** The first IPv4 address of an up, non-loopback interface, or "" when there is none. */
    public static String getLanAddress() {
        try {
            // Interfaces come in the system's order and the first IPv4 match wins; a null
            // interface list throws inside the try and ends as "".
            for (NetworkInterface network : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!network.isUp() || network.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(network.getInetAddresses())) {
                    // IPv6 addresses are passed over.
                    if (address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }
}
