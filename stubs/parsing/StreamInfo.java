// Stand-in for an obfuscated media3 internal (FLAC stream metadata); members used by the first commit only.
package parsing;

public class StreamInfo {
    public int sampleRate;
    public long totalSamples;
}
