// Stand-in for an obfuscated media3 internal (timestamp search result); members used by the first commit only.
package parsing;

public class SeekResult {
    /** type: 0 found, -1 position overestimated, -2 underestimated, -3 nothing found. */
    public static final SeekResult NO_RESULT = new SeekResult(-9223372036854775807L, -3, -1);

    public final long timeUs;
    public final int type;
    public final long position;

    public SeekResult(long timeUs, int type, long position) {
        this.timeUs = timeUs;
        this.type = type;
        this.position = position;
    }
}
