// Stand-in for an obfuscated media3 internal (CuesWithTiming); members used by the first commit only.
package r1;

import java.util.List;

public class a_2 {
    public final long startTimeUs;
    public final long durationUs;
    public final List<?> cues;

    public a_2(long startTimeUs, long durationUs, List<?> cues) {
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
        this.cues = cues;
    }
}
