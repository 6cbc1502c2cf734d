// Stand-in for an obfuscated media3 internal (decoder lookup); members used by the first commit only.
package codec;

import player.StreamFormat;

public final class CodecLookup {
    /** Dolby Vision streams can also be played by an HEVC decoder; other types have no alternative. */
    public static String alternativeMime(StreamFormat format) {
        // media3 picks HEVC or AVC from the Dolby Vision profile; here it is always HEVC.
        return "video/dolby-vision".equals(format.mimeType) ? "video/hevc" : null;
    }
}
