/*
 * Holds per-PID state for reading MPEG transport stream timestamps: a TimestampAdjuster starting
 * at offset 0, first, last and maximum timestamps starting at the unset marker, and a scan buffer.
 * skipToSync empties the buffer, sets hasPayloadStart and resets the input's peek position.
 */
package app.media.extractor;

import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.common.util.Util;

import parsing.InputSource;
import util.ByteScanner;

public final class TsPacketReader {

    public final int pid;
    public final TimestampAdjuster timestampAdjuster;
    public boolean hasDiscontinuity;
    public boolean sawRandomAccess;
    public long firstTimestampUs;
    public long lastTimestampUs;
    public long maxTimestampUs;
    public final ByteScanner buffer;
    public boolean hasPayloadStart;

    public TsPacketReader(int pid) {
        this.pid = pid;
        this.timestampAdjuster = new TimestampAdjuster(0L);
        this.firstTimestampUs = -9223372036854775807L;
        this.lastTimestampUs = -9223372036854775807L;
        this.maxTimestampUs = -9223372036854775807L;
        this.buffer = new ByteScanner();
    }

    public final void skipToSync(InputSource extractorInput) {
        // Only the buffer, the payload flag and the peek position change; the timestamps and the
        // adjuster keep their values.
        byte[] skipPattern = Util.EMPTY_BYTE_ARRAY;
        ByteScanner parsableByteArray = this.buffer;
        parsableByteArray.wrap(skipPattern.length, skipPattern);
        this.hasPayloadStart = true;
        extractorInput.resetPeekPosition();
    }
}
