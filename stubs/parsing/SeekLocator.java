// Stand-in for an obfuscated media3 internal (binary search timestamp seeker); members used by the first commit only.
package parsing;

public interface SeekLocator {
    SeekResult locate(InputSource input, long targetTimeUs);

    void finish();
}
