// Stand-in for an obfuscated media3 internal (track output); members used by the first commit only.
package parsing;

import androidx.media3.extractor.TrackOutput;

public interface TrackSink extends TrackOutput {
}
