// Stand-in for an obfuscated media3 internal (RTSP session timing from a Range header); members used by the first commit only.
package I0;

import k0.N_2;

public final class E_2 {
    public static final E_2 c = new E_2(0);
    public final long a;

    private E_2(long startTimeMs) {
        this.a = startTimeMs;
    }

    /** Parses "npt=START-[END]"; START may be "now". */
    public static E_2 a(String range) throws N_2 {
        if (!range.startsWith("npt=") || !range.contains("-")) {
            throw N_2.b("Invalid range: " + range, null);
        }
        // Keeps only the start here; media3 also reads the end to give the duration.
        String start = range.substring(4, range.indexOf('-'));
        try {
            return new E_2(start.equals("now") ? 0 : (long) (Double.parseDouble(start) * 1000));
        } catch (NumberFormatException e) {
            throw N_2.b("Invalid range: " + range, e);
        }
    }
}
