// Stand-in for media3's SampleQueue under a renamed package; members used by the first commit only.
package source;

import extractor.TrackOutput;

public class SampleQueue implements TrackOutput {
}
