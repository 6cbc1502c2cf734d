// Stand-in for an obfuscated media3 internal (SEI reader); members used by the first commit only.
package sei;

import parsing.TrackSink;

public class SeiHolder {
    public TrackSink[] outputs = new TrackSink[0];
}
