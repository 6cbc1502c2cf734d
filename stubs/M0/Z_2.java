// Stand-in for an obfuscated media3 internal (ProgressiveMediaPeriod); members used by the first commit only.
package M0;

import androidx.media3.extractor.SeekMap;

public final class Z_2 {
    private SeekMap seekMap;

    public void C(SeekMap seekMap) {
        // Only stored here; media3 also applies it on its playback handler.
        this.seekMap = seekMap;
    }
}
