// Plain stand-in for an obfuscated media3 internal (CuesWithTiming); members used by the first commit only.
package r1;

import java.util.List;

public class a_2 {
    public a_2(long startTimeUs, long durationUs, List<?> cues) {
    }
}
