// Stand-in for an obfuscated media3 internal (SubtitleParser); members used by the first commit only.
package r1;

import androidx.media3.common.util.Consumer;
import androidx.media3.extractor.text.SubtitleParser;

public interface m_2 {
    void j(byte[] data, int offset, int length, SubtitleParser.OutputOptions outputOptions, Consumer output);

    int l();
}
