// Stand-in for an obfuscated media3 internal (RTSP track timing from an RTP-Info header); members used by the first commit only.
package I0;

import android.net.Uri;

import k0.N_2;

public final class F_2 {
    public final Uri uri;
    public final String seq;
    public final String rtpTime;

    private F_2(Uri uri, String seq, String rtpTime) {
        this.uri = uri;
        this.seq = seq;
        this.rtpTime = rtpTime;
    }

    /** One timing per "url=..;seq=..;rtptime=.." entry; urls are resolved against the session uri. */
    public static z4.c0_2 a(Uri sessionUri, String rtpInfo) throws N_2 {
        z4.H_2 timings = new z4.H_2(4);
        for (String entry : rtpInfo.split(",")) {
            String url = null, seq = null, rtpTime = null;
            for (String attribute : entry.trim().split(";")) {
                int equals = attribute.indexOf('=');
                String name = equals < 0 ? attribute : attribute.substring(0, equals).trim();
                String value = equals < 0 ? "" : attribute.substring(equals + 1).trim();
                // Seq and rtptime stay strings here and unknown attributes are skipped; media3
                // parses both as numbers and treats a bad number or an unknown attribute as
                // malformed.
                if (name.equals("url")) {
                    url = value;
                } else if (name.equals("seq")) {
                    seq = value;
                } else if (name.equals("rtptime")) {
                    rtpTime = value;
                }
            }
            if (url == null || (seq == null && rtpTime == null)) {
                throw N_2.b("Invalid RTP-Info: " + entry, null);
            }
            Uri uri = Uri.parse(url);
            timings.a(new F_2(uri.isAbsolute() ? uri : sessionUri.buildUpon().appendEncodedPath(url).build(), seq, rtpTime));
        }
        return timings.f();
    }
}
