// Stand-in for a renamed media3 internal (subtitle parser interface); members used by the first commit only.
package subtitle;

import mediautil.ResultConsumer;

public interface SubtitleReader {
    void parse(byte[] data, int offset, int length, ParseOptions options, ResultConsumer output);

    int cueReplacementBehavior();
}
