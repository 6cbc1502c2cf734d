// Stand-in for a renamed media3 internal (subtitle parser interface); members used by the first commit only.
package subtitle;

import androidx.media3.common.util.Consumer;
import androidx.media3.extractor.text.SubtitleParser;

public interface SubtitleReader {
    void parse(byte[] data, int offset, int length, SubtitleParser.OutputOptions options, Consumer output);

    int cueReplacementBehavior();
}
