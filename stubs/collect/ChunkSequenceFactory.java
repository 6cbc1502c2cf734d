// Stand-in for an obfuscated collections internal (immutable list type); members used by the first commit only.
package collect;

public class ChunkSequenceFactory extends ChunkSequence {
    public static ChunkSequenceBuilder builder() {
        return new ChunkSequenceBuilder();
    }
}
