// Stand-in for an obfuscated media3 internal (decoder info); members used by the first commit only.
package codec;

import player.StreamFormat;

public class CodecInfo {
    public String mimeType;

    /** Whether this decoder handles the format's profile and level; here: the format names a type. */
    public boolean supports(StreamFormat format, boolean checkPerformance) {
        return format.mimeType != null;
    }

    /** Whether this decoder matches the format beyond its profile; here: the same or the alternative type. */
    public boolean matches(StreamFormat format) {
        return mimeType != null && (mimeType.equals(format.mimeType) || mimeType.equals(CodecLookup.alternativeMime(format)));
    }
}
