// Stand-in for an obfuscated media3 internal (decoder output buffer); members used by the first commit only.
package decoder;

public class DecodedBuffer {
}
