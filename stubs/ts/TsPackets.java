// Stand-in for an obfuscated media3 internal (transport stream helpers); members used by the first commit only.
package ts;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ts.TsUtil;

import util.ByteScanner;

public final class TsPackets {
    /** The PCR of the packet at `offset` when it belongs to `pid`, else the unset marker. */
    public static long readPcr(ByteScanner packets, int offset, int pid) {
        return TsUtil.readPcrFromPacket(new ParsableByteArray(packets.data, packets.limit), offset, pid);
    }
}
