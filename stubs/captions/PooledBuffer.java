// Stand-in for an obfuscated media3 internal (caption decoder output buffer); members used by the first commit only.
package captions;

public class PooledBuffer extends subtitle.OutputBuffer {
}
