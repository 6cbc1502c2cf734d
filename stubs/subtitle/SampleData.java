// Stand-in for an obfuscated media3 internal (cues with timing); members used by the first commit only.
package subtitle;

import collect.ChunkSequenceFactory;

public class SampleData {
    public ChunkSequenceFactory items;
    public long startUs;
    public long durationUs;
    public long endUs;
}
