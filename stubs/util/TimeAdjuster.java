// Stand-in for an obfuscated media3 internal (timestamp adjuster); members used by the first commit only.
package util;

import androidx.media3.common.util.TimestampAdjuster;

public class TimeAdjuster {
    private final TimestampAdjuster adjuster;

    public TimeAdjuster(long firstSampleTimestampUs) {
        adjuster = new TimestampAdjuster(firstSampleTimestampUs);
    }

    /** Turns a 33-bit 90 kHz transport stream timestamp into microseconds, with wraparound. */
    public long adjust(long pts90Khz) {
        return adjuster.adjustTsTimestamp(pts90Khz);
    }
}
