// Stand-in for an obfuscated media3 internal (caption decoder); members used by the first commit only.
package captions;

import java.util.ArrayDeque;

import subtitle.OutputBuffer;

public class DecoderPool {
    public final ArrayDeque<OutputBuffer> freeBuffers = new ArrayDeque<>();
}
