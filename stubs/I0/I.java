// Stand-in for an obfuscated media3 internal (SDP session description); members used by the first commit only.
package I0;

public final class I {
    public final String[] lines;

    private I(String[] lines) {
        this.lines = lines;
    }

    public static I a(String sdp) {
        // Only splits the lines here; media3 parses and checks each SDP field.
        return new I(sdp.split("\r?\n"));
    }
}
