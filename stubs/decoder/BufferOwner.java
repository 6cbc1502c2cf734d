// Stand-in for an obfuscated media3 internal (output buffer owner); members used by the first commit only.
package decoder;

public interface BufferOwner {
    void release(DecodedBuffer buffer);
}
