// Stand-in for an obfuscated media3 internal (subtitle output buffer); members used by the first commit only.
package subtitle;

public class OutputBuffer extends decoder.DecodedBuffer {
    public SampleData data;

    public void clear() {
        data = null;
    }
}
