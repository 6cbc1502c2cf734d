// Stand-in for an obfuscated media3 internal (cues with timing); members used by the first commit only.
package subtitle;

import collect.ChunkSequenceFactory;

public class SampleData {
    public final ChunkSequenceFactory items;
    public final long startUs;
    public final long durationUs;
    public final long endUs;

    public SampleData(ChunkSequenceFactory items, long startUs, long durationUs) {
        this.items = items;
        this.startUs = startUs;
        this.durationUs = durationUs;
        this.endUs = startUs == -9223372036854775807L || durationUs == -9223372036854775807L ? -9223372036854775807L : startUs + durationUs;
    }
}
