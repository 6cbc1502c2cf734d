// Stand-in for an obfuscated media3 internal (CEA-608/708 SEI helper); members used by the first commit only.
package parsing;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.CeaUtil;

import util.ByteScanner;

/**
 * Views the scanner as a ParsableByteArray for CeaUtil, then copies the reached read position
 * back.
 */
public final class SeiReaderUtil {
    public static void consume(long presentationTimeUs, ByteScanner seiBuffer, TrackSink[] outputs) {
        ParsableByteArray buffer = view(seiBuffer);
        CeaUtil.consume(presentationTimeUs, buffer, outputs);
        seiBuffer.position = buffer.getPosition();
    }

    public static void consumeCcData(long presentationTimeUs, ByteScanner ccDataBuffer, TrackSink[] outputs) {
        ParsableByteArray buffer = view(ccDataBuffer);
        CeaUtil.consumeCcData(presentationTimeUs, buffer, outputs);
        ccDataBuffer.position = buffer.getPosition();
    }

    private static ParsableByteArray view(ByteScanner scanner) {
        ParsableByteArray buffer = new ParsableByteArray(scanner.data, scanner.limit);
        buffer.setPosition(scanner.position);
        return buffer;
    }
}
