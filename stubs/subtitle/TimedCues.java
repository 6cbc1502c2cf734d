// Plain stand-in for a renamed media3 internal (cues with timing); members used by the first commit only.
package subtitle;

import java.util.List;

public final class TimedCues {
    public TimedCues(long startTimeUs, long durationUs, List cues) {
    }
}
