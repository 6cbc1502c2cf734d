// Stand-in for an obfuscated media3 internal (SEI message consumer); members used by the first commit only.
package container;

public interface SeiSink {
    void onSei(long presentationTimeUs, util.ByteScanner seiBuffer);
}
