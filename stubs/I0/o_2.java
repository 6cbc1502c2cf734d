// Stand-in for an obfuscated media3 internal (RtspHeaders); members used by the first commit only.
package I0;

import app.events.HolderWrapper;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import z4.J_2;
import z4.K_2;

public final class o_2 {
    private static final List<String> NAMES = Arrays.asList("Accept", "Allow", "Authorization", "Bandwidth",
            "Blocksize", "Cache-Control", "Connection", "Content-Base", "Content-Encoding", "Content-Language",
            "Content-Length", "Content-Location", "Content-Type", "CSeq", "Date", "Expires", "Location",
            "Proxy-Authenticate", "Proxy-Require", "Public", "Range", "RTP-Info", "RTCP-Interval", "Scale", "Session",
            "Speed", "Supported", "Timestamp", "Transport", "User-Agent", "Via", "WWW-Authenticate");
    public final K_2 a;

    /** Built from a header builder (HolderWrapper kind 7). */
    public o_2(HolderWrapper builder) {
        Map<String, J_2> headers = new LinkedHashMap<>();
        Map<?, ?> values = (Map<?, ?>) ((y0.z_2) builder.target).a;
        if (values != null) {
            for (Map.Entry<?, ?> entry : values.entrySet()) {
                headers.put((String) entry.getKey(), ((z4.H_2) entry.getValue()).f());
            }
        }
        a = new K_2(headers);
    }

    /** The standard spelling of a header name. */
    public static String a(String name) {
        for (String standard : NAMES) {
            if (standard.equalsIgnoreCase(name)) {
                return standard;
            }
        }
        return name;
    }

    /** The first value of the header, or null. */
    public String b(String name) {
        J_2 values = a.d(a(name));
        // Gives the first of repeated values here; media3's get gives the last.
        return values.isEmpty() ? null : (String) values.get(0);
    }
}
