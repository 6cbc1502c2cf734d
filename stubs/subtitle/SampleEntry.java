// Stand-in for an obfuscated media3 internal (encoded subtitle sample); members used by the first commit only.
package subtitle;

public class SampleEntry {
    public final long timeUs;
    public final byte[] data;

    public SampleEntry(long timeUs, byte[] data) {
        this.timeUs = timeUs;
        this.data = data;
    }
}
