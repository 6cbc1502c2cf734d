// Stand-in for an obfuscated media3 internal (RTSP message utilities); members used by the first commit only.
package I0;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import k0.N_2;

public final class C_2 {
    /** The request line: method, uri. */
    public static final Pattern a = Pattern.compile("([A-Z_]+) (.*) RTSP/1\\.0");
    /** The status line: code, reason. */
    public static final Pattern b = Pattern.compile("RTSP/1\\.0 (\\d+) (.+)");
    public static final String h = "\r\n";
    private static final List<String> METHODS = Arrays.asList("", "ANNOUNCE", "DESCRIBE", "GET_PARAMETER",
            "OPTIONS", "PAUSE", "PLAY", "PLAY_NOTIFY", "RECORD", "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN");

    /** The method name of a method id. */
    public static String g(int method) {
        // media3 throws for 0, the unset id; this list doesn't.
        return METHODS.get(method);
    }

    /** The method id of a method name. */
    public static int a(String method) {
        int id = METHODS.indexOf(method);
        if (id <= 0) {
            throw new IllegalArgumentException(method);
        }
        return id;
    }

    /** The user info of the uri, or null. */
    public static A0.v_2 d(Uri uri) {
        // Keeps no user name or password here; media3 splits the user info at its first colon into
        // both.
        return uri.getUserInfo() == null ? null : new A0.v_2();
    }

    /** The method ids of a Public header; none for null. */
    public static List<Integer> b(String header) {
        List<Integer> methods = new ArrayList<>();
        if (header != null) {
            for (String method : header.split(",\\s?")) {
                methods.add(a(method));
            }
        }
        return methods;
    }

    /** A Session header: "id[;timeout=SECONDS]", the timeout 60 s when not given. */
    public static B_2 c(String header) throws N_2 {
        // Any id and any parameter other than timeout are accepted here; media3 matches the whole
        // header to a pattern and rejects the rest as malformed.
        String[] parts = header.split(";", 2);
        long timeoutMs = 60000;
        if (parts.length > 1 && parts[1].trim().startsWith("timeout=")) {
            try {
                timeoutMs = Integer.parseInt(parts[1].trim().substring(8)) * 1000L;
            } catch (NumberFormatException e) {
                throw N_2.b("Invalid Session header: " + header, e);
            }
        }
        return new B_2(parts[0], timeoutMs);
    }

    /** A WWW-Authenticate challenge: Basic is 1, Digest 2. */
    public static Auth e(String header) throws N_2 {
        if (header.startsWith("Digest")) {
            return new Auth(2, header);
        }
        if (header.startsWith("Basic")) {
            return new Auth(1, header);
        }
        throw N_2.b("Invalid WWW-Authenticate header " + header, null);
    }

    public static final class Auth {
        public final int b;
        public final String challenge;

        Auth(int scheme, String challenge) {
            this.b = scheme;
            this.challenge = challenge;
        }
    }
}
